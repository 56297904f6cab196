/*
 * Shared constants: paging sizes, callback and function names used with the web page bridge, the
 * initial blank URL, the APK extension, the install request code and a placeholder for empty
 * lists.
 */
package com.lorvario.common;

public class xeConstant
{
    // ---用于满足App开工之需---
    // ---分页参数
    public static final int length = 20;
    /**
     * A separate paging value from length, 30 against 20.
     */
    public static final int PAGE_SIZE = 30;
    public static final String not_call_back = "NOT_CALL_BACK";
    // ---js出面---
    public static final String app_cb_func_name = "appCallBack";
    // ---server 提供的接口---
    public static final String n_finish = "cbFinish";
    public static final String n_launch_mini_program = "cbLaunchMiniProgram";
    public static final String n_exit_app = "cbExitApp";
    public static final String js_bk_func_pause = "onAndroidPause";
    public static final String js_bk_func_resume = "onAndroidResume";
    public static final String n_load_url = "cbLoadUrl";
    public static final String n_upgrade = "cbUpgrade";
    public static final String n_x5_install_finish = "cbX5InstallFinish";//X5内核安装完成
    // ---x5初始url
    public static final String defaultUrlTitle = "about:blank";
    // ---用于app更新
    public static final String apk = ".apk";
    /**
     * The request code only needs to differ from the other request codes the same activity uses,
     * so its result can be told apart.
     */
    public static final int	INSTALL_PACKAGES_REQUEST_CODE	= 10010;
    // ---用于当为空时---
    public static final String placeholder = "--";//list为空时的站位数据
}
