/*
 * Binds SettingsFragment's annotated fields to views in its inflated layout and wires six of those
 * views to fragment methods. Each lookup fails at once with a descriptive message if the id is
 * missing or the view has the wrong type. unbind reverses all of it and can run only once per
 * binding.
 */
package com.cytavio.android.ui.settings.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytavio.android.R;
import com.warkiz.widget.IndicatorSeekBar;

public class SettingsFragment_ViewBinding implements Unbinder {
  private SettingsFragment target;

  /**
   * Kept so unbind can detach the click listeners it installed.
   */
  private View sleepCheckView;
  private View iconCloseView;
  private View audioCheckView;
  private View smsCheckView;
  private View saveSettingsView;
  private View textCguView;

  public SettingsFragment_ViewBinding(final SettingsFragment target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method, so the error shows which binding failed.
    view = Utils.findRequiredView(source, R.id.sleep_check, "field 'sleepCheck' and method 'setSleep'");
    target.sleepCheck = Utils.castView(view, R.id.sleep_check, "field 'sleepCheck'", ImageView.class);
    sleepCheckView = view;
    // DebouncingOnClickListener ignores a second click that arrives before the first has been
    // handled, so a double tap runs setSleep only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setSleep();
      }
    });
    view = Utils.findRequiredView(source, R.id.icon_close, "field 'iconClose' and method 'backIcon'");
    target.iconClose = Utils.castView(view, R.id.icon_close, "field 'iconClose'", ImageView.class);
    iconCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backIcon();
      }
    });
    // Fields without an @OnClick are only looked up and cast, and get no listener.
    target.settingsLayout = Utils.findRequiredViewAsType(source, R.id.settings_layout, "field 'settingsLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.audio_check, "field 'audioCheck' and method 'setAudio'");
    target.audioCheck = Utils.castView(view, R.id.audio_check, "field 'audioCheck'", ImageView.class);
    audioCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setAudio();
      }
    });
    view = Utils.findRequiredView(source, R.id.sms_check, "field 'smsCheck' and method 'setSms'");
    target.smsCheck = Utils.castView(view, R.id.sms_check, "field 'smsCheck'", ImageView.class);
    smsCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setSms();
      }
    });
    // Bound here, but initSettingsRealTimeLayout later replaces realTimeSpinner with its own
    // lookup.
    target.durationSpinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'durationSpinner'", Spinner.class);
    view = Utils.findRequiredView(source, R.id.save_settings, "field 'saveSettings' and method 'saveSettings'");
    target.saveSettings = Utils.castView(view, R.id.save_settings, "field 'saveSettings'", Button.class);
    saveSettingsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveSettings();
      }
    });
    target.realTimeSpinner = Utils.findRequiredViewAsType(source, R.id.real_time_spinner, "field 'realTimeSpinner'", Spinner.class);
    view = Utils.findRequiredView(source, R.id.txt_cgu, "field 'textCgu' and method 'openCgu'");
    target.textCgu = Utils.castView(view, R.id.txt_cgu, "field 'textCgu'", TextView.class);
    textCguView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // openCgu is the only handler that receives the clicked view.
        target.openCgu(p0);
      }
    });
    target.mixteText = Utils.findRequiredViewAsType(source, R.id.mixte_text, "field 'mixteText'", TextView.class);
    target.textCgufAKE = Utils.findRequiredViewAsType(source, R.id.txt_cgu_fake, "field 'textCgufAKE'", TextView.class);
    target.transmitPositionLayout = Utils.findRequiredViewAsType(source, R.id.transmit_position_layout, "field 'transmitPositionLayout'", RelativeLayout.class);
    target.smsPositionLayout = Utils.findRequiredViewAsType(source, R.id.sms_enable_layout, "field 'smsPositionLayout'", RelativeLayout.class);
    target.seekBarDistanceHorsTrace = Utils.findRequiredViewAsType(source, R.id.seek_bar_distance_hors_trace, "field 'seekBarDistanceHorsTrace'", IndicatorSeekBar.class);
    target.textDistanceHorsTrace = Utils.findRequiredViewAsType(source, R.id.text_distance_hors_trace, "field 'textDistanceHorsTrace'", TextView.class);
  }

  @Override
  public void unbind() {
    SettingsFragment target = this.target;
    // A second unbind throws, because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment drop its references to the views once they are
    // destroyed.
    target.sleepCheck = null;
    target.iconClose = null;
    target.settingsLayout = null;
    target.audioCheck = null;
    target.smsCheck = null;
    target.durationSpinner = null;
    target.saveSettings = null;
    target.realTimeSpinner = null;
    target.textCgu = null;
    target.mixteText = null;
    target.textCgufAKE = null;
    target.transmitPositionLayout = null;
    target.smsPositionLayout = null;
    target.seekBarDistanceHorsTrace = null;
    target.textDistanceHorsTrace = null;

    // Listeners are removed as well, so the views no longer call back into the fragment.
    sleepCheckView.setOnClickListener(null);
    sleepCheckView = null;
    iconCloseView.setOnClickListener(null);
    iconCloseView = null;
    audioCheckView.setOnClickListener(null);
    audioCheckView = null;
    smsCheckView.setOnClickListener(null);
    smsCheckView = null;
    saveSettingsView.setOnClickListener(null);
    saveSettingsView = null;
    textCguView.setOnClickListener(null);
    textCguView = null;
  }
}
