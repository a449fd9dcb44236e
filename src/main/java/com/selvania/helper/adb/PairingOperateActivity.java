/*
 * Screen whose only setup, in its initView override, sets the pairing layout as content.
 */
package com.selvania.helper.adb;

import com.selvania.BaseActivity;
import com.selvania.helper.R;

public final class PairingOperateActivity extends BaseActivity {
    @Override
    public final void initView() {
        setContentView(R.layout.activity_pairing);
    }
}
