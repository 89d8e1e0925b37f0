/*
 * Groups the two contracts between the settings presenter, which implements SettingsAction, and
 * the screen, which implements SettingsRemoteView.
 */
package com.cytavio.android.ui.settings.view;

import com.cytavio.android.ui.settings.model.Settings;

public class SettingsView {
    public interface SettingsAction {
        Settings getUserSettings();

        void saveUserSettings(Settings settings);
    }

    public interface SettingsRemoteView {
        void displaySettings(Settings settings);

        void displayHome();
    }
}
