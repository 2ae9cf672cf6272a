/*
 * Connects a LoginViewV1 to the views inside a given source view and routes their clicks back to
 * it. The constructor looks up each required view by resource id, casts it to the expected widget
 * type and stores it in a field of the target. For 18 clickable views it also installs a listener
 * that forwards to target.onClick and keeps that view in a private field. unbind later undoes
 * both: it nulls the target's view fields, removes those 18 listeners and drops the target. unbind
 * must follow the constructor and may run only once.
 */
package com.quasanex.app.huov7.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

/**
 * The type parameter lets one binding serve LoginViewV1 or any subclass of it, while the fields
 * assigned here stay those declared on LoginViewV1.
 */
public class LoginViewV1_ViewBinding<T extends LoginViewV1> implements Unbinder {
  /**
   * Non-null from construction until unbind finishes; unbind uses null here to detect a second
   * call.
   */
  protected T target;

  /**
   * Each of these private View fields holds a view that got a click listener, so unbind can detach
   * that listener even after the target's own field is nulled.
   */
  private View tvLoginView;

  private View tvRegisterView;

  private View ivSelectAccountView;

  private View ivShowPwdView;

  private View tvForgetPwdView;

  private View btnSubmitView;

  private View ivQqView;

  private View ivWeixinView;

  private View ivWeiboView;

  private View btnCodeView;

  private View ivShowPwdPhoneView;

  private View btnPhoneSubmitView;

  private View tvAgreementView;

  private View ivShowPwdUsernameView;

  private View btnSubmitUsernameView;

  private View tvAgreementUsernameView;

  /**
   * This field and the next hold views that are bound only for clicks; the target has no field for
   * either, so these are the only references kept to them.
   */
  private View tvUsernameRegisterView;

  private View tvPhoneRegisterView;

  /**
   * Must be called on the UI thread. Any id missing from source, or any view of the wrong widget
   * type, makes the Utils lookup or cast throw, and construction stops partway with the earlier
   * fields already set.
   */
  @UiThread
  public LoginViewV1_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for every clickable view: looked up once, cast into the target's field, saved in the
    // matching private field and then given its listener.
    View view;
    // The quoted description names the field and the method that need this view, so the exception
    // from a failed lookup says which binding caused it.
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onClick'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    tvLoginView = view;
    // ButterKnife's debouncing listener filters rapid repeated clicks and calls doClick only for
    // the ones it accepts.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener in this constructor calls this same onClick, so the View argument is the
        // only thing that tells the target which control was pressed.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'onClick'");
    target.tvRegister = Utils.castView(view, R.id.tv_register, "field 'tvRegister'", TextView.class);
    tvRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views with no click handling are looked up and cast in one call and are not kept in any
    // private field, since unbind only needs to null them on the target.
    target.flLoginIndicator = Utils.findRequiredViewAsType(source, R.id.fl_login_indicator, "field 'flLoginIndicator'", FrameLayout.class);
    target.flRegisterIndicator = Utils.findRequiredViewAsType(source, R.id.fl_register_indicator, "field 'flRegisterIndicator'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.huo_sdk_iv_selectAccount, "field 'huoSdkIvSelectAccount' and method 'onClick'");
    target.huoSdkIvSelectAccount = Utils.castView(view, R.id.huo_sdk_iv_selectAccount, "field 'huoSdkIvSelectAccount'", ImageView.class);
    ivSelectAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.huoSdkEtAccount = Utils.findRequiredViewAsType(source, R.id.huo_sdk_et_account, "field 'huoSdkEtAccount'", EditText.class);
    target.rlLoginAccount = Utils.findRequiredViewAsType(source, R.id.rl_login_account, "field 'rlLoginAccount'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.huo_sdk_img_show_pwd, "field 'huoSdkImgShowPwd' and method 'onClick'");
    target.huoSdkImgShowPwd = Utils.castView(view, R.id.huo_sdk_img_show_pwd, "field 'huoSdkImgShowPwd'", ImageView.class);
    ivShowPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.huoSdkEtPwd = Utils.findRequiredViewAsType(source, R.id.huo_sdk_et_pwd, "field 'huoSdkEtPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_forgetPwd, "field 'tvForgetPwd' and method 'onClick'");
    target.tvForgetPwd = Utils.castView(view, R.id.tv_forgetPwd, "field 'tvForgetPwd'", TextView.class);
    tvForgetPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The checkbox is only stored; its checked state is read by the target, not delivered through
    // a listener here.
    target.huoSdkCbRecord = Utils.findRequiredViewAsType(source, R.id.huo_sdk_cb_record, "field 'huoSdkCbRecord'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_qq, "field 'ivQq' and method 'onClick'");
    target.ivQq = Utils.castView(view, R.id.iv_qq, "field 'ivQq'", ImageView.class);
    ivQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_weixin, "field 'ivWeixin' and method 'onClick'");
    target.ivWeixin = Utils.castView(view, R.id.iv_weixin, "field 'ivWeixin'", ImageView.class);
    ivWeixinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_weibo, "field 'ivWeibo' and method 'onClick'");
    target.ivWeibo = Utils.castView(view, R.id.iv_weibo, "field 'ivWeibo'", ImageView.class);
    ivWeiboView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These containers are stored without listeners.
    target.llThirdLogin = Utils.findRequiredViewAsType(source, R.id.ll_third_login, "field 'llThirdLogin'", LinearLayout.class);
    target.llContentLogin = Utils.findRequiredViewAsType(source, R.id.ll_content_login, "field 'llContentLogin'", LinearLayout.class);
    target.huoSdkEtAccountPhone = Utils.findRequiredViewAsType(source, R.id.huo_sdk_et_account_phone, "field 'huoSdkEtAccountPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.huo_sdk_btn_code, "field 'huoSdkBtnCode' and method 'onClick'");
    target.huoSdkBtnCode = Utils.castView(view, R.id.huo_sdk_btn_code, "field 'huoSdkBtnCode'", Button.class);
    btnCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.huoSdkEtCode = Utils.findRequiredViewAsType(source, R.id.huo_sdk_et_code, "field 'huoSdkEtCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.huo_sdk_img_show_pwd_phone, "field 'huoSdkImgShowPwdPhone' and method 'onClick'");
    target.huoSdkImgShowPwdPhone = Utils.castView(view, R.id.huo_sdk_img_show_pwd_phone, "field 'huoSdkImgShowPwdPhone'", ImageView.class);
    ivShowPwdPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.huoSdkEtPwdPhone = Utils.findRequiredViewAsType(source, R.id.huo_sdk_et_pwd_phone, "field 'huoSdkEtPwdPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_phone_submit, "field 'btnPhoneSubmit' and method 'onClick'");
    target.btnPhoneSubmit = Utils.castView(view, R.id.btn_phone_submit, "field 'btnPhoneSubmit'", Button.class);
    btnPhoneSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agreement, "field 'tvAgreement' and method 'onClick'");
    target.tvAgreement = Utils.castView(view, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
    tvAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The phone-registration and username-registration groups each get their own account,
    // password, show-password, submit and agreement views. The target therefore holds three
    // parallel sets of similar controls in separate fields.
    target.llContentRegisterPhone = Utils.findRequiredViewAsType(source, R.id.ll_content_register_phone, "field 'llContentRegisterPhone'", LinearLayout.class);
    target.huoSdkEtAccountUsername = Utils.findRequiredViewAsType(source, R.id.huo_sdk_et_account_username, "field 'huoSdkEtAccountUsername'", EditText.class);
    view = Utils.findRequiredView(source, R.id.huo_sdk_img_show_pwd_username, "field 'huoSdkImgShowPwdUsername' and method 'onClick'");
    target.huoSdkImgShowPwdUsername = Utils.castView(view, R.id.huo_sdk_img_show_pwd_username, "field 'huoSdkImgShowPwdUsername'", ImageView.class);
    ivShowPwdUsernameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.huoSdkEtPwdUsername = Utils.findRequiredViewAsType(source, R.id.huo_sdk_et_pwd_username, "field 'huoSdkEtPwdUsername'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_submit_username, "field 'btnSubmitUsername' and method 'onClick'");
    target.btnSubmitUsername = Utils.castView(view, R.id.btn_submit_username, "field 'btnSubmitUsername'", Button.class);
    btnSubmitUsernameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agreement_username, "field 'tvAgreementUsername' and method 'onClick'");
    target.tvAgreementUsername = Utils.castView(view, R.id.tv_agreement_username, "field 'tvAgreementUsername'", TextView.class);
    tvAgreementUsernameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llContentRegisterUsername = Utils.findRequiredViewAsType(source, R.id.ll_content_register_username, "field 'llContentRegisterUsername'", LinearLayout.class);
    target.llLoginView = Utils.findRequiredViewAsType(source, R.id.ll_loginView, "field 'llLoginView'", LinearLayout.class);
    // The description mentions only the method because there is no target field to fill; no cast
    // is needed, and the view is kept just in tvUsernameRegisterView.
    view = Utils.findRequiredView(source, R.id.tv_username_register, "method 'onClick'");
    tvUsernameRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Bound the same way as the username-register view: click only, no target field.
    view = Utils.findRequiredView(source, R.id.tv_phone_register, "method 'onClick'");
    tvPhoneRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied into a local so the checks and assignments below read one stable reference while
    // this.target is nulled at the end.
    T target = this.target;
    // After a first unbind this.target is null, so any second call ends here with an exception
    // instead of a NullPointerException further down.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulls all 32 view fields set on the target, so the target no longer holds the views after
    // unbind; any target code that touches them afterwards gets null.
    target.tvLogin = null;
    target.tvRegister = null;
    target.flLoginIndicator = null;
    target.flRegisterIndicator = null;
    target.huoSdkIvSelectAccount = null;
    target.huoSdkEtAccount = null;
    target.rlLoginAccount = null;
    target.huoSdkImgShowPwd = null;
    target.huoSdkEtPwd = null;
    target.tvForgetPwd = null;
    target.huoSdkCbRecord = null;
    target.btnSubmit = null;
    target.ivQq = null;
    target.ivWeixin = null;
    target.ivWeibo = null;
    target.llThirdLogin = null;
    target.llContentLogin = null;
    target.huoSdkEtAccountPhone = null;
    target.huoSdkBtnCode = null;
    target.huoSdkEtCode = null;
    target.huoSdkImgShowPwdPhone = null;
    target.huoSdkEtPwdPhone = null;
    target.btnPhoneSubmit = null;
    target.tvAgreement = null;
    target.llContentRegisterPhone = null;
    target.huoSdkEtAccountUsername = null;
    target.huoSdkImgShowPwdUsername = null;
    target.huoSdkEtPwdUsername = null;
    target.btnSubmitUsername = null;
    target.tvAgreementUsername = null;
    target.llContentRegisterUsername = null;
    target.llLoginView = null;

    // Each listener is an anonymous class that captures target. Removing it first means the view
    // no longer keeps the target reachable, and then the saved reference is dropped.
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
    tvRegisterView.setOnClickListener(null);
    tvRegisterView = null;
    ivSelectAccountView.setOnClickListener(null);
    ivSelectAccountView = null;
    ivShowPwdView.setOnClickListener(null);
    ivShowPwdView = null;
    tvForgetPwdView.setOnClickListener(null);
    tvForgetPwdView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    ivQqView.setOnClickListener(null);
    ivQqView = null;
    ivWeixinView.setOnClickListener(null);
    ivWeixinView = null;
    ivWeiboView.setOnClickListener(null);
    ivWeiboView = null;
    btnCodeView.setOnClickListener(null);
    btnCodeView = null;
    ivShowPwdPhoneView.setOnClickListener(null);
    ivShowPwdPhoneView = null;
    btnPhoneSubmitView.setOnClickListener(null);
    btnPhoneSubmitView = null;
    tvAgreementView.setOnClickListener(null);
    tvAgreementView = null;
    ivShowPwdUsernameView.setOnClickListener(null);
    ivShowPwdUsernameView = null;
    btnSubmitUsernameView.setOnClickListener(null);
    btnSubmitUsernameView = null;
    tvAgreementUsernameView.setOnClickListener(null);
    tvAgreementUsernameView = null;
    // The two click-only views are cleared here exactly like the others, even though the target
    // had no fields for them.
    tvUsernameRegisterView.setOnClickListener(null);
    tvUsernameRegisterView = null;
    tvPhoneRegisterView.setOnClickListener(null);
    tvPhoneRegisterView = null;

    // Done last, after every field and listener is cleared, so the null check at the top only
    // trips once this unbind has completed.
    this.target = null;
  }
}
