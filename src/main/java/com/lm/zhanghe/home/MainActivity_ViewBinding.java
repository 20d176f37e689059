/*
 * Wires MainActivity to its layout. Each annotated field is looked up by id under a root view and
 * stored on the activity. Fourteen clickable views get a debouncing listener that forwards the
 * click to the activity's onClick, onViewClicked or goWX. Those clickable views are also kept in
 * this object's own fields, so unbind can later detach their listeners, even for views the
 * activity has no field for. unbind clears the activity's fields and the listeners, and it may run
 * only once; a second call throws.
 */
package com.lm.zhanghe.home;

import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lm.zhanghe.R;
import com.stx.xhb.xbanner.XBanner;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which is how a repeated unbind is detected.
   */
  private MainActivity target;

  /**
   * Each view field below holds one view that received a click listener, so unbind can call
   * setOnClickListener(null) on it. These fields are written only in the constructor and nulled
   * only in unbind.
   */
  private View view2131296603;

  private View view2131297202;

  private View view2131296600;

  private View view2131297701;

  private View view2131297180;

  private View view2131296435;

  private View view2131297704;

  private View view2131297658;

  private View view2131297700;

  private View view2131297702;

  private View view2131297703;

  private View view2131297686;

  private View view2131296593;

  private View view2131296530;

  /**
   * Binds against the activity's window decor view, so the content view must already be set before
   * this runs; otherwise every required lookup fails.
   */
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Runs every lookup in order. If a required id is missing under source, or the view is not of
   * the stated class, the lookup throws and binding stops part-way, leaving the earlier fields
   * assigned. The quoted strings only name the field or method in that error message.
   */
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", XBanner.class);
    // For a view that is both a field and a click source, the raw view is fetched once. It is cast
    // for the field, stored for unbind and then given its listener, so the field and the listener
    // refer to the same view.
    view = Utils.findRequiredView(source, R.id.tv_category_spanner, "field 'tvCategorySpanner' and method 'onClick'");
    target.tvCategorySpanner = Utils.castView(view, R.id.tv_category_spanner, "field 'tvCategorySpanner'", TextView.class);
    view2131296603 = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been reset,
    // so a fast double tap reaches target.onClick only once. The clicked view is passed on so the
    // activity can tell which view was tapped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvAddress = Utils.findRequiredViewAsType(source, R.id.rv_address, "field 'rvAddress'", RecyclerView.class);
    target.tvAddAddress = Utils.findRequiredViewAsType(source, R.id.tv_add_address, "field 'tvAddAddress'", TextView.class);
    target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tvWeight'", TextView.class);
    target.etWeight = Utils.findRequiredViewAsType(source, R.id.et_weight, "field 'etWeight'", EditText.class);
    target.tvSpecification = Utils.findRequiredViewAsType(source, R.id.tv_specification, "field 'tvSpecification'", TextView.class);
    target.etChang = Utils.findRequiredViewAsType(source, R.id.et_chang, "field 'etChang'", EditText.class);
    target.etKuan = Utils.findRequiredViewAsType(source, R.id.et_kuan, "field 'etKuan'", EditText.class);
    target.etGao = Utils.findRequiredViewAsType(source, R.id.et_gao, "field 'etGao'", EditText.class);
    target.cbAssignYes = Utils.findRequiredViewAsType(source, R.id.cb_assign_yes, "field 'cbAssignYes'", RadioButton.class);
    target.cbAssignNo = Utils.findRequiredViewAsType(source, R.id.cb_assign_no, "field 'cbAssignNo'", RadioButton.class);
    target.cbSafeYes = Utils.findRequiredViewAsType(source, R.id.cb_safe_yes, "field 'cbSafeYes'", RadioButton.class);
    target.cbSafeNo = Utils.findRequiredViewAsType(source, R.id.cb_safe_no, "field 'cbSafeNo'", RadioButton.class);
    target.llSafe = Utils.findRequiredViewAsType(source, R.id.ll_safe, "field 'llSafe'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_safe_introduce, "field 'tvSafeIntroduce' and method 'onClick'");
    target.tvSafeIntroduce = Utils.castView(view, R.id.tv_safe_introduce, "field 'tvSafeIntroduce'", TextView.class);
    view2131297202 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvSafe = Utils.findRequiredViewAsType(source, R.id.rv_safe, "field 'rvSafe'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_use_now, "field 'tvUseNow' and method 'onClick'");
    target.tvUseNow = Utils.castView(view, R.id.tv_use_now, "field 'tvUseNow'", TextView.class);
    view2131297658 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llReservation = Utils.findRequiredViewAsType(source, R.id.ll_reservation, "field 'llReservation'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_profile_head, "field 'ivProfileHead' and method 'onViewClicked'");
    target.ivProfileHead = Utils.castView(view, R.id.iv_profile_head, "field 'ivProfileHead'", ImageView.class);
    view2131296600 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_now, "field 'tvLoginNow' and method 'onViewClicked'");
    target.tvLoginNow = Utils.castView(view, R.id.tv_login_now, "field 'tvLoginNow'", TextView.class);
    view2131297701 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvContent1 = Utils.findRequiredViewAsType(source, R.id.tv_content1, "field 'tvContent1'", TextView.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawerLayout, "field 'drawerLayout'", DrawerLayout.class);
    target.ivProfileBack = Utils.findRequiredViewAsType(source, R.id.iv_profile_back, "field 'ivProfileBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_time_pick, "field 'tvTimePick' and method 'onClick'");
    target.tvTimePick = Utils.castView(view, R.id.tv_time_pick, "field 'tvTimePick'", TextView.class);
    view2131297180 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_notice, "field 'ivNotice' and method 'onClick'");
    target.ivNotice = Utils.castView(view, R.id.iv_notice, "field 'ivNotice'", ImageView.class);
    view2131296435 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvUnread = Utils.findRequiredViewAsType(source, R.id.tv_unread, "field 'tvUnread'", TextView.class);
    target.bannerCar = Utils.findRequiredViewAsType(source, R.id.banner_car, "field 'bannerCar'", XBanner.class);
    target.etGoodsName = Utils.findRequiredViewAsType(source, R.id.et_goods_name, "field 'etGoodsName'", EditText.class);
    // backgroundView is taken as a plain View, so no cast or type check is done for it.
    target.backgroundView = Utils.findRequiredView(source, R.id.activity_black_background, "field 'backgroundView'");
    // From here on, views are bound only for clicks. The activity has no field for them, so the
    // fields of this class are what unbind uses to reach them.
    view = Utils.findRequiredView(source, R.id.ll_order_list, "method 'onViewClicked'");
    view2131297704 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wallet, "method 'onViewClicked'");
    view2131297700 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_service, "method 'onViewClicked'");
    view2131297702 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_setting, "method 'onViewClicked'");
    view2131297703 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wx, "method 'onViewClicked'");
    view2131297686 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // goWX takes no argument, so the clicked view is dropped here.
    view = Utils.findRequiredView(source, R.id.main_shop_btn, "method 'goWX'");
    view2131296593 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goWX();
      }
    });
    // rl_reserve shares onClick with the field-bound views above, so that handler receives this
    // view too and has to distinguish it.
    view = Utils.findRequiredView(source, R.id.rl_reserve, "method 'onClick'");
    view2131296530 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls the activity's fields first, then detaches and forgets each listener view. After this,
   * the activity's handlers can no longer be reached through these views.
   */
  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind finds target already null and throws instead of touching the cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest, so the binding counts as unbound even if a later step throws.
    this.target = null;

    target.banner = null;
    target.tvCategorySpanner = null;
    target.rvAddress = null;
    target.tvAddAddress = null;
    target.tvWeight = null;
    target.etWeight = null;
    target.tvSpecification = null;
    target.etChang = null;
    target.etKuan = null;
    target.etGao = null;
    target.cbAssignYes = null;
    target.cbAssignNo = null;
    target.cbSafeYes = null;
    target.cbSafeNo = null;
    target.llSafe = null;
    target.tvSafeIntroduce = null;
    target.rvSafe = null;
    target.tvUseNow = null;
    target.llReservation = null;
    target.ivProfileHead = null;
    target.tvLoginNow = null;
    target.tvContent1 = null;
    target.drawerLayout = null;
    target.ivProfileBack = null;
    target.tvTimePick = null;
    target.ivBack = null;
    target.ivLogo = null;
    target.ivNotice = null;
    target.tvUnread = null;
    target.bannerCar = null;
    target.etGoodsName = null;
    target.backgroundView = null;

    // Removing the anonymous listener drops its captured reference to the activity before the view
    // field itself is dropped.
    view2131296603.setOnClickListener(null);
    view2131296603 = null;
    view2131297202.setOnClickListener(null);
    view2131297202 = null;
    view2131297658.setOnClickListener(null);
    view2131297658 = null;
    view2131296600.setOnClickListener(null);
    view2131296600 = null;
    view2131297701.setOnClickListener(null);
    view2131297701 = null;
    view2131297180.setOnClickListener(null);
    view2131297180 = null;
    view2131296435.setOnClickListener(null);
    view2131296435 = null;
    view2131297704.setOnClickListener(null);
    view2131297704 = null;
    view2131297700.setOnClickListener(null);
    view2131297700 = null;
    view2131297702.setOnClickListener(null);
    view2131297702 = null;
    view2131297703.setOnClickListener(null);
    view2131297703 = null;
    view2131297686.setOnClickListener(null);
    view2131297686 = null;
    view2131296593.setOnClickListener(null);
    view2131296593 = null;
    view2131296530.setOnClickListener(null);
    view2131296530 = null;
  }
}
