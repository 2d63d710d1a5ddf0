/*
 * Drives the "mine" profile screen. Each time the fragment resumes, it asks the presenter for the
 * unread count, the user profile, the order counts and the membership details. The presenter
 * reports back through the IView callbacks, which fill text views, badges and the membership
 * panel. The unread-count reply also sets loginType, and most click handlers read it to choose
 * between the relogin dialog and opening a detail activity, often with an index extra. The
 * membership reply stores vip and status, which the two membership entries read later to choose a
 * native screen or a web page, while EventBus registration in initView and removal in onDestroy
 * bound when relogin events reach the fragment.
 */
package com.dorrovio.jisuban.hm.fragment.mine;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.bumptech.glide.Glide;
import com.galvalio.common.base.BaseMvpFragment;
import com.galvalio.common.bean.BaseBean;
import com.galvalio.common.bean.UserInfoBean;
import com.galvalio.common.bean.UserOrderInfoBean;
import com.galvalio.common.bean.UserVipInfoBean;
import com.galvalio.common.manager.UserManager;
import com.galvalio.common.utils.Constants;
import com.galvalio.common.utils.DeviceUtils;
import com.galvalio.common.utils.NoDoubleClickUtils;
import com.galvalio.common.widget.roundview.CircleImageView;
import com.galvalio.common.widget.roundview.RoundTextView;
import com.dorrovio.jisuban.hm.R;
import com.dorrovio.jisuban.hm.base.MessageEvent;
import com.dorrovio.jisuban.hm.fragment.mine.mvp.MineController;
import com.dorrovio.jisuban.hm.fragment.mine.mvp.MinePresenter;
import com.dorrovio.jisuban.hm.manager.AccountManger;
import com.dorrovio.jisuban.hm.ui.mine.ScoreDetailListActivity;
import com.dorrovio.jisuban.hm.ui.mine.UserVipInfoActivity;
import com.dorrovio.jisuban.hm.web.BridgeWebViews;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import com.galvalio.common.di.exception.NetErrorException;

/**
 * mPresenter and getContentView are not declared here, so they come from BaseMvpFragment; the
 * presenter itself is created by initPresenter, which hands it this fragment as its view.
 */
public class MineFragment extends BaseMvpFragment<MinePresenter> implements MineController.IView {


    /**
     * Every view field stays null until initView looks it up once from the content view, so
     * setListener and all callbacks depend on initView having run before them.
     */
    NestedScrollView sv_mine;
    public static final String TAG = "MineFragment";
    private TextView tv_msg_num;
    private TextView tv_wallet;
    private TextView tv_integralBalance;
    private TextView tv_nickName;
    private CircleImageView civ_head;
    private LinearLayout ll_mine_address;
    private LinearLayout ll_mine_setting;
    private LinearLayout ll_center;
    private TextView tv_recycle_order;
    private TextView tv_order_shing;
    private TextView tv_order_success;
    private TextView tv_order_confirm;
    private TextView tv_order_fail;

    private LinearLayout ll_kefu;
    private LinearLayout ll_score_detail;

    private TextView tv_shop_publish;
    private TextView tv_shop_sell;
    private TextView tv_mine_buy;
    private TextView tv_all_shop_order;
    private TextView tv_order_pay;
    private TextView tv_order_send;
    private TextView tv_order_accept;
    private TextView tv_order_comment;
    private TextView tv_order_pay_num;
    private TextView tv_order_send_num;
    private TextView tv_order_accept_num;
    private TextView tv_order_comment_nun;
    private LinearLayout ll_mine_vip;
    /**
     * Written only by a successful membership reply; it is false until then, so the membership
     * entry opens the web page before that reply arrives.
     */
    boolean vip;

    private RelativeLayout rl_vip;
    private RelativeLayout rl_vip_info;
    private TextView tv_type;
    private TextView tv_open;
    private TextView tv_time;
    private LinearLayout ll_ye;

    /**
     * Runs on every return to the screen, so all four requests are repeated each time and their
     * success callbacks overwrite what the views showed before.
     */
    @Override
    public void onResume() {
        super.onResume();
        // The reply to this request is what sets loginType, the value nearly every click handler
        // checks before navigating.
        mPresenter.UnreadNum();
        mPresenter.UserInfo();
        mPresenter.userOrderInfo();
        mPresenter.getUserVipInfo();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    public void initView() {
        // Paired with the unregister in onDestroy; EventBus rejects a second register of the same
        // subscriber with an exception, so initView must not run twice on one instance without
        // onDestroy in between.
        EventBus.getDefault().register(this);
        // Each lookup goes through getContentView, so the layout from getLayoutId must already be
        // inflated and contain every id used here, or the field is left null.
        sv_mine = getContentView().findViewById(R.id.sv_mine);
        tv_msg_num = getContentView().findViewById(R.id.tv_msg_num);
        tv_nickName = getContentView().findViewById(R.id.tv_nickName);
        civ_head = getContentView().findViewById(R.id.civ_head);
        ll_mine_address = getContentView().findViewById(R.id.ll_mine_address);
        ll_mine_setting = getContentView().findViewById(R.id.ll_mine_setting);

        ll_center = getContentView().findViewById(R.id.ll_center);
        tv_recycle_order = getContentView().findViewById(R.id.tv_recycle_order);
        tv_order_shing = getContentView().findViewById(R.id.tv_order_shing);
        tv_order_success = getContentView().findViewById(R.id.tv_order_success);
        tv_order_confirm = getContentView().findViewById(R.id.tv_order_confirm);
        tv_order_fail = getContentView().findViewById(R.id.tv_order_fail);

        tv_wallet = getContentView().findViewById(R.id.tv_wallet);
        tv_integralBalance = getContentView().findViewById(R.id.tv_integralBalance);

        tv_shop_publish = getContentView().findViewById(R.id.tv_shop_publish);
        tv_shop_sell = getContentView().findViewById(R.id.tv_shop_sell);
        tv_mine_buy = getContentView().findViewById(R.id.tv_mine_buy);
        tv_all_shop_order = getContentView().findViewById(R.id.tv_all_shop_order);
        tv_order_pay = getContentView().findViewById(R.id.tv_order_pay);
        tv_order_send = getContentView().findViewById(R.id.tv_order_send);
        tv_order_accept = getContentView().findViewById(R.id.tv_order_accept);
        tv_order_comment = getContentView().findViewById(R.id.tv_order_comment);
        ll_kefu = getContentView().findViewById(R.id.ll_kefu);
        ll_score_detail = getContentView().findViewById(R.id.ll_score_detail);
        ll_mine_vip = getContentView().findViewById(R.id.ll_mine_vip);

        tv_order_pay_num = getContentView().findViewById(R.id.tv_order_pay_num);
        tv_order_send_num = getContentView().findViewById(R.id.tv_order_send_num);
        tv_order_accept_num = getContentView().findViewById(R.id.tv_order_accept_num);
        tv_order_comment_nun = getContentView().findViewById(R.id.tv_order_comment_nun);

        rl_vip = getContentView().findViewById(R.id.rl_vip);
        tv_type = getContentView().findViewById(R.id.tv_type);
        tv_open = getContentView().findViewById(R.id.tv_open);
        tv_time = getContentView().findViewById(R.id.tv_time);
        rl_vip_info = getContentView().findViewById(R.id.rl_vip_info);
        ll_ye = getContentView().findViewById(R.id.ll_ye);
    }

    /**
     * Delivered on the main thread, so the dialog can be shown directly; only the relogin event
     * type is acted on, and any other type passes through the switch with no effect.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        switch (event.getType()) {
            case Constants.EVENTBUS_RELOGIN:
                // Shows the same relogin dialog the click handlers use when loginType marks the
                // user as logged out.
                AccountManger.getInstance().ReloginDialog(getActivity());
                break;

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Without this, EventBus would keep a reference to the fragment after it is destroyed and
        // keep delivering events to it.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initData() {

    }

    /**
     * Zero by default and after every successful unread-count reply; UnreadNumFail stores its
     * failure type here. The handlers treat -1 and KICKED_OFFLINE as logged out, so before any
     * reply arrives the value is 0 and navigation is allowed.
     */
    int loginType;

    @Override
    public void setListener() {
        // Each handler below follows the same order: first drop a repeat tap reported by
        // NoDoubleClickUtils, then check loginType, and only then start the target activity.
        ll_score_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                if (loginType == -1 ||loginType == NetErrorException.KICKED_OFFLINE) {
                    AccountManger.getInstance().ReloginDialog(getActivity());
                } else {
                    Intent intent = new Intent(getActivity(), ScoreDetailListActivity.class);
                    startActivity(intent);
                }
            }
        });


        // The nickname only reacts when the user is logged out, by offering the relogin dialog;
        // otherwise a tap does nothing.
        tv_nickName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                if (loginType == -1 ||loginType == NetErrorException.KICKED_OFFLINE) {
                    AccountManger.getInstance().ReloginDialog(getActivity());
                }
            }
        });

        ll_mine_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                if (loginType == -1 ||loginType == NetErrorException.KICKED_OFFLINE) {
                    AccountManger.getInstance().ReloginDialog(getActivity());
                } else {
                    Intent intent = new Intent(getActivity(), AddressListActivity.class);
                    // Passes intentType 1 to the address list; how that value is read is decided
                    // by AddressListActivity.
                    intent.putExtra("intentType", 1);
                    startActivity(intent);
                }
            }
        });

        ll_mine_setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                if (loginType == -1 ||loginType == NetErrorException.KICKED_OFFLINE) {
                    AccountManger.getInstance().ReloginDialog(getActivity());
                } else {
                    Intent intent = new Intent(getActivity(), MineSettingActivity.class);
                    startActivity(intent);
                }
            }
        });

        tv_all_shop_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                if (loginType == -1 ||loginType == NetErrorException.KICKED_OFFLINE) {
                    AccountManger.getInstance().ReloginDialog(getActivity());
                } else {
                    Intent intent = new Intent(getActivity(), ShopAllOrderActivity.class);
                    // The index extra tells the five shop-order entries apart: 0 here, then 1 to 4
                    // for the pay, send, accept and comment entries below; ShopAllOrderActivity
                    // decides what each value selects.
                    intent.putExtra("index", 0);
                    startActivity(intent);
                }
            }
        });


        tv_order_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                if (loginType == -1 ||loginType == NetErrorException.KICKED_OFFLINE) {
                    AccountManger.getInstance().ReloginDialog(getActivity());
                } else {
                    Intent intent = new Intent(getActivity(), ShopAllOrderActivity.class);
                    intent.putExtra("index", 1);
                    startActivity(intent);
                }
            }
        });


        tv_order_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                if (loginType == -1 ||loginType == NetErrorException.KICKED_OFFLINE) {
                    AccountManger.getInstance().ReloginDialog(getActivity());
                } else {
                    Intent intent = new Intent(getActivity(), ShopAllOrderActivity.class);
                    intent.putExtra("index", 2);
                    startActivity(intent);
                }
            }
        });

        tv_order_accept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                if (loginType == -1 ||loginType == NetErrorException.KICKED_OFFLINE) {
                    AccountManger.getInstance().ReloginDialog(getActivity());
                } else {
                    Intent intent = new Intent(getActivity(), ShopAllOrderActivity.class);
                    intent.putExtra("index", 3);
                    startActivity(intent);
                }
            }
        });

        tv_order_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                if (loginType == -1 ||loginType == NetErrorException.KICKED_OFFLINE) {
                    AccountManger.getInstance().ReloginDialog(getActivity());
                } else {
                    Intent intent = new Intent(getActivity(), ShopAllOrderActivity.class);
                    intent.putExtra("index", 4);
                    startActivity(intent);
                }
            }
        });


        tv_recycle_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                if (loginType == -1 ||loginType == NetErrorException.KICKED_OFFLINE) {
                    AccountManger.getInstance().ReloginDialog(getActivity());
                } else {
                    // The recycle-order entries send their own index values: 0 here, 2 for the
                    // in-progress entry, 3 for confirm, 4 for success and 5 for fail.
                    Intent intent = new Intent(getActivity(), RecycleOrderAllActivity.class);
                    intent.putExtra("index", 0);
                    startActivity(intent);
                }
            }
        });


        tv_order_shing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                if (loginType == -1 ||loginType == NetErrorException.KICKED_OFFLINE) {
                    AccountManger.getInstance().ReloginDialog(getActivity());
                } else {
                    Intent intent = new Intent(getActivity(), RecycleOrderAllActivity.class);
                    intent.putExtra("index", 2);
                    startActivity(intent);
                }
            }
        });


        tv_order_success.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                if (loginType == -1 ||loginType == NetErrorException.KICKED_OFFLINE) {
                    AccountManger.getInstance().ReloginDialog(getActivity());
                } else {
                    Intent intent = new Intent(getActivity(), RecycleOrderAllActivity.class);
                    intent.putExtra("index", 4);
                    startActivity(intent);
                }
            }
        });


        tv_order_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                if (loginType == -1 ||loginType == NetErrorException.KICKED_OFFLINE) {
                    AccountManger.getInstance().ReloginDialog(getActivity());
                } else {
                    Intent intent = new Intent(getActivity(), RecycleOrderAllActivity.class);
                    intent.putExtra("index", 3);
                    startActivity(intent);
                }
            }
        });


        tv_order_fail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                if (loginType == -1 ||loginType == NetErrorException.KICKED_OFFLINE) {
                    AccountManger.getInstance().ReloginDialog(getActivity());
                } else {
                    Intent intent = new Intent(getActivity(), RecycleOrderAllActivity.class);
                    intent.putExtra("index", 5);
                    startActivity(intent);
                }
            }
        });

        tv_shop_publish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                if (loginType == -1 ||loginType == NetErrorException.KICKED_OFFLINE) {
                    AccountManger.getInstance().ReloginDialog(getActivity());
                } else {
                    Intent intent = new Intent(getActivity(), MyPublishActivity.class);
                    startActivity(intent);
                }
            }
        });


        tv_shop_sell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                if (loginType == -1 ||loginType == NetErrorException.KICKED_OFFLINE) {
                    AccountManger.getInstance().ReloginDialog(getActivity());
                } else {
                    Intent intent = new Intent(getActivity(), MySellActivity.class);
                    startActivity(intent);
                }
            }
        });

        tv_mine_buy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                if (loginType == -1 ||loginType == NetErrorException.KICKED_OFFLINE) {
                    AccountManger.getInstance().ReloginDialog(getActivity());
                } else {
                    Intent intent = new Intent(getActivity(), MyBuyActivity.class);
                    startActivity(intent);
                }
            }
        });

        // Unlike the other entries, this one opens its activity without checking loginType.
        ll_center.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                Intent intent = new Intent(getActivity(), BookCenterActivity.class);
                startActivity(intent);
            }
        });


        tv_open.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                if (loginType == -1 ||loginType == NetErrorException.KICKED_OFFLINE) {
                    AccountManger.getInstance().ReloginDialog(getActivity());
                } else {
                    // status comes from the last membership reply; 1 is the value
                    // getUserVipInfoSuccess treats as an active membership, so those users get the
                    // benefits screen. Everyone else gets the web page, including the case where
                    // no reply has arrived yet and status is still 0.
                    if (status == 1) {
                        Intent intent = new Intent(getActivity(), UserVipInfoActivity.class);
                        startActivity(intent);
                    } else {
                        // The token and the time in milliseconds are read when the tap happens,
                        // not when the screen loads, so the URL carries the token current at that
                        // moment along with platform=3.
                        long timer = System.currentTimeMillis();
                        Intent intent = new Intent(getActivity(), BridgeWebViews.class);
                        intent.putExtra("url", "https://h5.vipshop.example" + "?token=" + UserManager.getToken() + "&platform=3&timer=" + timer + "#/");
                        startActivity(intent);
                    }
                }
            }
        });

        ll_kefu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Opens a new dialog on every accepted tap.
                kefuDialog();

            }
        });

        ll_mine_vip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                if (loginType == -1 ||loginType == NetErrorException.KICKED_OFFLINE) {
                    AccountManger.getInstance().ReloginDialog(getActivity());
                } else {
                    // This entry tests the isOpenVip flag, while tv_open tests status; both come
                    // from the same reply but are separate fields, so each entry follows its own.
                    if (vip) {
                        Intent intent = new Intent(getActivity(), UserVipInfoActivity.class);
                        startActivity(intent);
                    } else {
                        long timer = System.currentTimeMillis();
                        Intent intent = new Intent(getActivity(), BridgeWebViews.class);
                        intent.putExtra("url", "https://h5.vipshop.example" + "?token=" + UserManager.getToken() + "&platform=3&timer=" + timer + "#/");
                        startActivity(intent);
                    }
                }
            }
        });

        ll_ye.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

    }

    /**
     * Builds a new dialog with no stored reference, so it is closed only through its cancel
     * button, an outside touch or the standard Dialog dismissal paths. Tapping the phone row
     * passes the fixed number to the dialer helper and leaves the dialog open.
     */
    private void kefuDialog() {
        final Dialog aboutDialog = new Dialog(getActivity(), R.style.NormalDialogStyle);
        View aboutInflate = View.inflate(getActivity(), R.layout.dialog_kefu, null);
        TextView tv_phone = aboutInflate.findViewById(R.id.tv_phone);
        RoundTextView tv_cancel = aboutInflate.findViewById(R.id.tv_cancel);


        tv_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // The same double-tap guard as the screen entries keeps one tap from firing the
                // dialer twice.
                DeviceUtils.openDial(getActivity(), "4000000000");

            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                aboutDialog.dismiss();
            }
        });

        // Window attributes are set after setContentView and before show: full screen width,
        // height that wraps the content, and pinned to the bottom edge.
        aboutDialog.setContentView(aboutInflate);
        aboutDialog.setCanceledOnTouchOutside(true);
        Window dialogWindow = aboutDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        dialogWindow.setAttributes(lp);
        aboutDialog.show();
    }


    @Override
    public void loadData() {

    }

    
    @Override
    public MinePresenter initPresenter() {
        // The presenter receives this fragment as its IView, which is how its results come back
        // through the callbacks below.
        return new MinePresenter(this);
    }

    @Override
    public void UnreadNumSuccess(BaseBean bean) {
        // These two lines run before the isSuccess check, so any reply to this request marks the
        // user as logged in and shows the membership panel, even one whose bean reports failure.
        loginType = 0;
        rl_vip_info.setVisibility(View.VISIBLE);
        if (bean.isSuccess() && bean.getCode().equals("0")) {
            // A result of 0 hides the badge; any other value is shown as text, so 7 shows "7".
            if (bean.getResult() == 0) {
                tv_msg_num.setVisibility(View.GONE);
            } else {
                tv_msg_num.setText(bean.getResult() + "");
                tv_msg_num.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void reLogin(int type) {

    }

    @Override
    public void UnreadNumFail(int type) {
        // The failure type is stored as given; -1 or KICKED_OFFLINE make the guarded entries show
        // the relogin dialog, and the membership panel is hidden until a later success shows it
        // again.
        loginType = type;
        rl_vip_info.setVisibility(View.GONE);
    }


    /**
     * Holds the latest profile reply as delivered, whether or not it reported success.
     */
    UserInfoBean infoBean;

    @Override
    public void UserInfoSuccess(UserInfoBean bean) {
        infoBean = bean;
        if (bean.isSuccess() && bean.getCode().equals("0")) {
            // Stores the numeric id as a string through UserManager, so code outside this screen
            // can read it.
            UserManager.saveUserId(String.valueOf(bean.getResult().getId()));
            // An empty avatar URL, nickname or phone is skipped, so the previous image, text or
            // stored phone stays as it was.
            if (!TextUtils.isEmpty(bean.getResult().getAvatarUrl())) {
                Glide.with(getActivity()).load(bean.getResult().getAvatarUrl()).into(civ_head);
            }
            if (!TextUtils.isEmpty(bean.getResult().getNickname())) {
                tv_nickName.setText(bean.getResult().getNickname());
            }
            if (!TextUtils.isEmpty(bean.getResult().getPhone())) {
                AccountManger.getInstance().setPhone(bean.getResult().getPhone());
            }
            // Both amounts are divided by 100.00 in floating point and turned into text by string
            // concatenation, so a wallet value of 1234 shows "12.34" and 1200 shows "12.0".
            tv_wallet.setText(bean.getResult().getWallet() / 100.00 + "");
            tv_integralBalance.setText(bean.getResult().getIntegralBalance() / 100.00 + "");

        }
    }

    /**
     * Left empty, so after a failed profile request the views keep whatever they showed before.
     */
    @Override
    public void UserInfoFail(String msg) {

    }

    /**
     * Written only by a successful membership reply; tv_open compares it with 1 to choose its
     * target.
     */
    int status;

    @Override
    public void getUserVipInfoSuccess(UserVipInfoBean bean) {
        // Only a successful reply updates vip, status and the panel texts; any other reply leaves
        // all of them as they were.
        if (bean.isSuccess() && bean.getCode().equals("0")) {
            vip = bean.getResult().isIsOpenVip();
            status = bean.getResult().getStatus();
            // With status 1, levels 0 to 5 each map to a fixed label; any other level leaves
            // tv_type showing its previous text, while the button and expiry line are still
            // updated.
            if (bean.getResult().getStatus() == 1) {
                if (bean.getResult().getLevel() == 0) {
                    tv_type.setText("体验卡");
                } else if (bean.getResult().getLevel() == 1) {
                    tv_type.setText("天卡");
                } else if (bean.getResult().getLevel() == 2) {
                    tv_type.setText("月卡");
                } else if (bean.getResult().getLevel() == 3) {
                    tv_type.setText("季卡");
                } else if (bean.getResult().getLevel() == 4) {
                    tv_type.setText("年卡");
                } else if (bean.getResult().getLevel() == 5) {
                    tv_type.setText("换享会员");
                }

                tv_open.setText("查看会员权益");
                tv_time.setVisibility(View.VISIBLE);
                // The expiry value is shown as the server sends it, followed by a fixed suffix.
                tv_time.setText(bean.getResult().getExpTime() + "到期");
            } else {
                // Without an active membership, a drawNewVip of 1 selects the claim wording and
                // any other value selects the open-card wording; the expiry line is hidden in both
                // cases.
                if (bean.getResult().getDrawNewVip() == 1) {
                    tv_type.setText("领取会员权益");
                    tv_open.setText("去领取会员权益");
                    tv_time.setVisibility(View.GONE);
                } else {
                    tv_type.setText("开通省钱卡");
                    tv_open.setText("去开通省钱卡");
                    tv_time.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void userOrderInfoSuccess(UserOrderInfoBean bean) {
        // All four badges are hidden first and then only non-zero counts are shown, so a count
        // that falls to zero clears its old badge. For example, with pay at 3 and the rest at 0,
        // only the pay badge is visible and it reads "3".
        if (bean.isSuccess() && bean.getCode().equals("0")) {
            tv_order_pay_num.setVisibility(View.GONE);
            tv_order_send_num.setVisibility(View.GONE);
            tv_order_accept_num.setVisibility(View.GONE);
            tv_order_comment_nun.setVisibility(View.GONE);

            if (bean.getResult().getUserOrderPayMent() != 0) {
                tv_order_pay_num.setVisibility(View.VISIBLE);
                tv_order_pay_num.setText(bean.getResult().getUserOrderPayMent() + "");
            }
            if (bean.getResult().getUserOrderDeliver() != 0) {
                tv_order_send_num.setText(bean.getResult().getUserOrderDeliver() + "");
                tv_order_send_num.setVisibility(View.VISIBLE);
            }
            if (bean.getResult().getUserOrderReceiving() != 0) {
                tv_order_accept_num.setText(bean.getResult().getUserOrderReceiving() + "");
                tv_order_accept_num.setVisibility(View.VISIBLE);
            }
            if (bean.getResult().getUserOrderEvaluate() != 0) {
                tv_order_comment_nun.setText(bean.getResult().getUserOrderEvaluate() + "");
                tv_order_comment_nun.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Left empty, so after a failed request the badges keep the counts from the last successful
     * reply.
     */
    @Override
    public void userOrderInfoFail(String msg) {

    }
}
