/*
 * Holds launch options for the SDK as an immutable value built through the nested Builder, and
 * turns them into a Bundle of launch arguments. Callers chain Builder setters and call build, and
 * code in the same package reads the result with getBundle.
 */
package com.sollevel.sdk;

import android.app.PendingIntent;
import android.os.Bundle;

public class WazeSDKSettings {

    private final PendingIntent mOpenMeIntent;
    private final boolean mHideAppIcon;
    private final boolean mDisableRoutePreview;
    private final boolean mUseBottomDockButton;
    private final String mCarId;
    private final String mVoiceId;
    private final String mVehicleType;

    /**
     * Private, so instances come only from Builder.build; every field is final and set once here.
     */
    private WazeSDKSettings(PendingIntent OpenMeIntent, boolean HideAppIcon, boolean disableRoutePreview, boolean UseBottomDockButton, String CarId, String VoiceId,
                            String VehicleType) {
        this.mOpenMeIntent = OpenMeIntent;
        this.mHideAppIcon = HideAppIcon;
        this.mDisableRoutePreview = disableRoutePreview;
        this.mUseBottomDockButton = UseBottomDockButton;
        this.mCarId = CarId;
        this.mVoiceId = VoiceId;
        this.mVehicleType = VehicleType;
    }

    /**
     * Adds a key only for a set option: null strings, a null intent and false flags are left out,
     * so a missing key stands for the default. For example, a Builder given only setCarId and
     * setHideAppIcon(true) yields a bundle with exactly two entries, CarId and HideIcon.
     */
    Bundle getBundle() {
        Bundle launchArgs = new Bundle();
        if (this.mOpenMeIntent != null)
            launchArgs.putParcelable("Intent", this.mOpenMeIntent);
        if (this.mHideAppIcon)
            launchArgs.putBoolean("HideIcon", true);
        if (this.mDisableRoutePreview)
            launchArgs.putBoolean("DisableRoutePreview", true);
        if (this.mUseBottomDockButton)
            launchArgs.putBoolean("UseBottomDockButton", true);
        if (this.mCarId != null)
            launchArgs.putString("CarId", this.mCarId);
        if (this.mVoiceId != null)
            launchArgs.putString("VoiceId", this.mVoiceId);
        if (this.mVehicleType != null)
            launchArgs.putString("VehicleType", this.mVehicleType);
        return launchArgs;
    }

    /**
     * Fields start as null or false until a setter is called; each setter returns this so calls
     * can be chained, and a later call to the same setter overwrites the earlier value.
     */
    public static class Builder {
        private PendingIntent mOpenMeIntent;
        private boolean mHideAppIcon;
        private boolean mDisableRoutePreview;
        private boolean mUseBottomDockButton;
        private String mCarId;
        private String mVoiceId;
        private String mVehicleType;

        public Builder setOpenMeIntent(PendingIntent openMeIntent) {
            this.mOpenMeIntent = openMeIntent;
            return this;
        }

        public Builder setHideAppIcon(boolean hideAppIcon) {
            this.mHideAppIcon = hideAppIcon;
            return this;
        }

        public Builder setDisableRoutePreview(boolean disableRoutePreview) {
            this.mDisableRoutePreview = disableRoutePreview;
            return this;
        }

        public Builder setUseBottomDockButton(boolean useBottomDockButton) {
            this.mUseBottomDockButton = useBottomDockButton;
            return this;
        }

        public Builder setCarId(String carId) {
            this.mCarId = carId;
            return this;
        }

        public Builder setVoiceId(String voiceId) {
            this.mVoiceId = voiceId;
            return this;
        }

        public Builder setVehicleType(String vehicleType) {
            this.mVehicleType = vehicleType;
            return this;
        }

        /**
         * Copies the current values into a new instance, so the Builder can keep being changed or
         * reused without affecting settings already built.
         */
        public WazeSDKSettings build() {
            return new WazeSDKSettings(this.mOpenMeIntent, this.mHideAppIcon, this.mDisableRoutePreview, this.mUseBottomDockButton, this.mCarId, this.mVoiceId, this.mVehicleType);
        }
    }
}
