/*
 * Lets the user pick the API server address. onCreate shows the current address and locks the
 * field when it is the known debug or release address. Three radio handlers fill in presets, and
 * only the custom one unlocks editing. The text watcher copies edits into baseUrl, and saving
 * writes two preference keys, closes every activity in the task and starts MainActivity again.
 */
package com.lanvaza.plant.viewmodel;

import android.content.Intent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.lanvaza.plant.client.config.PlantApiConfig;
import com.lanvaza.plant.client.factory.PlantApiFactory;
import com.lanvaza.plant.view.activity.BaseActivity;
import com.lanvaza.plant.view.activity.MainActivity;
import com.lanvaza.utils.SharedPrefProvider;
import com.lanvaza.utils.StringUtil;

public class ConfigureServerViewModel extends BaseViewModel {

  public ObservableBoolean canEditBaseUrl;
  public ObservableField<String> baseUrl;
  private BaseActivity mContext;
  private PlantApiConfig mPlantApiConfig;

  public ConfigureServerViewModel(BaseActivity baseActivity) {
    this.mContext = baseActivity;
    this.canEditBaseUrl = new ObservableBoolean();
    this.baseUrl = new ObservableField<>();
    mPlantApiConfig = PlantApiFactory.getDefault().getConfig();
  }

  @Override
  public void onCreate() {
    baseUrl.set(mPlantApiConfig.getPlantBaseUrl());
    // Any other address counts as custom and stays editable.
    if (PlantApiConfig.isDebugBaseUrl(mPlantApiConfig.getPlantBaseUrl())
        || PlantApiConfig.isReleaseBaseUrl(mPlantApiConfig.getPlantBaseUrl())) {
      canEditBaseUrl.set(false);
    } else {
      canEditBaseUrl.set(true);
    }
  }

  public void onCheck21Env(View view, boolean isChecked) {
    if (isChecked) {
      canEditBaseUrl.set(false);
      baseUrl.set("http://192.168.0.21:10077/api/");
    }
  }

  public void onCheckGaEnv(View view, boolean isChecked) {
    if (isChecked) {
      canEditBaseUrl.set(false);
      baseUrl.set("https://plant.vendor.example/api/");
    }
  }

  /**
   * Uses the same preset address as onCheck21Env; the only difference is that the field becomes
   * editable.
   */
  public void onCheckSelfEnv(View view, boolean isChecked) {
    if (isChecked) {
      canEditBaseUrl.set(true);
      baseUrl.set("http://192.168.0.21:10077/api/");
    }
  }

  public TextWatcher baseUrlTextWatcher = new TextWatcher() {
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
      baseUrl.set(s.toString());
    }
  };

  public void saveServerConfigure(View view) {
    // A blank address saves nothing and leaves the screen open.
    if (StringUtil.isNotBlank(baseUrl.get())) {
      String base;
      // The second key is derived from the chosen address: the debug address pairs with the first
      // fixed host, and anything else, including a custom address, pairs with the second.
      if (PlantApiConfig.isDebugBaseUrl(baseUrl.get())) {
        base = "http://api.ci.example/";
      } else {
        base = "https://www.vendor.example/api/";
      }
      SharedPrefProvider.getAppSharedPref().edit()
          .putString("plant_base_url", baseUrl.get())
          .putString("base_url", base)
          .apply();
      // 关闭所有的Activity
      mContext.finishAffinity();
      // 跳转到MainActivity
      Intent intent = new Intent(mContext, MainActivity.class);
      mContext.startActivity(intent);

    }

  }
}
