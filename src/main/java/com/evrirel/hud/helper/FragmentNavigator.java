/*
 * Keeps a stack of fragments in one container on top of a root fragment. A fragment's simple class
 * name serves both as its tag and as its back-stack entry name, so the top entry can be mapped
 * back to a fragment. Pushes are added without removing the fragment below, and every change runs
 * at once through executePendingTransactions, so getSize and getActiveFragment see it immediately.
 * Each back-stack change is reported to the listener given to setOnStackChanged.
 */
package com.evrirel.hud.helper;

import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

public class FragmentNavigator {

    @NonNull
    private final FragmentManager mFragmentManager;
    @IdRes
    private final int mDefaultContainer;
    private String mRootFragmentTag;
    private onStackChanged onStackChanged;


    public FragmentNavigator(@NonNull FragmentManager mFragmentManager, @IdRes int mDefaultContainer) {
        this.mFragmentManager = mFragmentManager;
        this.mDefaultContainer = mDefaultContainer;
        this.mFragmentManager
                .addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
                    @Override
                    public void onBackStackChanged() {
                        // The listener is called without a null check, so setOnStackChanged must
                        // run before the first push or pop.
                        onStackChanged.onChanged(getActiveFragment());
                    }
                });
    }

    public void setOnStackChanged(onStackChanged stackChanged) {
        this.onStackChanged = stackChanged;
    }

    public Fragment getActiveFragment() {
        String fragmentTag;
        // With no entries, the root is active; setRootFragment places it outside the back stack.
        if (mFragmentManager.getBackStackEntryCount() == 0) {
            fragmentTag = mRootFragmentTag;
        } else {
            fragmentTag = mFragmentManager.getBackStackEntryAt(mFragmentManager
                    .getBackStackEntryCount() - 1).getName();
        }
        return mFragmentManager.findFragmentByTag(fragmentTag);
    }

    public void goTo(Fragment fragment) {
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        // The entry name equals the tag, which lets getActiveFragment find the fragment from the
        // top entry.
        transaction.addToBackStack(getTag(fragment));
        transaction.add(mDefaultContainer, fragment, getTag(fragment));
        transaction.commitAllowingStateLoss();
        mFragmentManager.executePendingTransactions();
    }

    private String getTag(Fragment fragment) {
        return fragment.getClass().getSimpleName();
    }

    /**
     * Pops every entry first, then replaces the container contents without a back-stack entry, so
     * the root can never be popped.
     */
    public void setRootFragment(Fragment rootFragment) {
        if (getSize() > 0) {
            clearHistory();
        }
        mRootFragmentTag = getTag(rootFragment);
        replaceFragment(rootFragment);
    }

    private void replaceFragment(Fragment fragment) {
        mFragmentManager.beginTransaction()
                .replace(mDefaultContainer, fragment, getTag(fragment))
                .commit();
        mFragmentManager.executePendingTransactions();
    }

    public void goOneBack() {
        mFragmentManager.popBackStackImmediate();
    }

    public int getSize() {
        return mFragmentManager.getBackStackEntryCount();
    }

    /**
     * Pops entries one at a time until only the root remains.
     */
    public void goToRoot() {
        while (getSize() >= 1) {
            goOneBack();
        }
    }

    private void clearHistory() {
        boolean result;
        do {
            result = mFragmentManager.popBackStackImmediate();
        } while (result);
    }

    public interface onStackChanged {
        void onChanged(Fragment newActiveFragment);
    }
}
