/*
 * Connects the settings screen to SettingsManager: it loads the settings and pushes them to the
 * view, and on save it stores them and sends the view home.
 */
package com.cytavio.android.ui.settings.presenter;

import android.content.Context;

import com.cytavio.android.ui.settings.manager.SettingsManager;
import com.cytavio.android.ui.settings.model.Settings;
import com.cytavio.android.ui.settings.view.SettingsView;

public class SettingsPresenter implements SettingsView.SettingsAction {

    private SettingsView.SettingsRemoteView settingsRemoteView;
    private Context context;

    public SettingsPresenter(SettingsView.SettingsRemoteView settingsRemoteView, Context context) {
        this.settingsRemoteView = settingsRemoteView;
        this.context = context;
    }


    @Override
    public Settings getUserSettings() {
        // Both getAllSettings calls reload the file and return the same shared object, so the view
        // and the caller receive one instance.
        settingsRemoteView.displaySettings(SettingsManager.getAllSettings(context));
        return SettingsManager.getAllSettings(context);
    }

    @Override
    public void saveUserSettings(Settings settings) {
        // apply() has already updated memory when displayHome runs, so the next screen reads the
        // saved values.
        SettingsManager.getInstance().saveAllSettings(settings, context);
        settingsRemoteView.displayHome();
    }
}
