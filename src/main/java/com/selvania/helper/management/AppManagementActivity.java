/*
 * Screen whose only setup, in its initView override, sets the management layout as its content.
 */
package com.selvania.helper.management;

import com.selvania.BaseActivity;
import com.selvania.helper.R;

public final class AppManagementActivity extends BaseActivity {
    @Override
    public final void initView() {
        setContentView(R.layout.activity_management);
    }
}
