/*
 * Single callback telling the implementing screen to refresh its UI.
 */
package com.evrirel.hud.mvp.view;

public interface MainView {
    public void onUpdateUI();
}
