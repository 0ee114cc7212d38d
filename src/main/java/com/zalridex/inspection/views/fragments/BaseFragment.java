/*
 * Base fragment that caches its host activity, declines back presses by default, and shows
 * non-empty messages in one reused, logged toast.
 */
package com.zalridex.inspection.views.fragments;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

public class BaseFragment extends Fragment {
  Activity mActivity;
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Cached here, so showMessage works only after onCreate.
    mActivity = getActivity();
  }
  /**
   * False means the back press was not handled.
   */
  public boolean back(){
    return false;
  }
  Toast mToast = null;
  protected void showMessage(String msg) {
          if (!TextUtils.isEmpty(msg)) {
              // Built once and reused, so a new message replaces the current text.
              if (mToast == null)
                  mToast = Toast.makeText(mActivity, "", Toast.LENGTH_SHORT);
              mToast.setText(msg);
              mToast.show();
              Log.e("LXL", "msg-->" + msg);
          }
      }
}
