/*
 * Screen whose only setup, in its initView override, sets the licenses layout as content.
 */
package com.selvania.helper.home;

import com.selvania.BaseActivity;
import com.selvania.helper.R;

public final class OpenLicenseActivity extends BaseActivity {
    @Override
    public final void initView() {
        setContentView(R.layout.activity_licenses);
    }
}
