/*
 * Shows the user's energy balance, and lets them convert energy into points and browse the gain
 * and spend records on two tabs. The presenter's energyInfo call fills the balance, rate and
 * pointValue through energyInfoSuccess. The conversion dialog reads rate and pointValue to cap
 * what can be entered. It sends the exchange through the presenter, and exchangePointSuccess
 * closes that same dialog and requests the balance again so the shared numbers stay current. The
 * tabs are two pre-built fragments handed to a ViewPager, with tab titles kept in a parallel list.
 */
package com.dorrovio.jisuban.hm.ui.home;

import android.app.Dialog;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.galvalio.common.base.BaseMvpActivity;
import com.galvalio.common.bean.BaseResponseResultBean;
import com.galvalio.common.bean.EnergyInfoBean;
import com.galvalio.common.utils.CommonUtil;
import com.galvalio.common.utils.NoDoubleClickUtils;
import com.galvalio.common.utils.ToastUtils;
import com.galvalio.common.view.MyViewPager;
import com.galvalio.common.widget.tablayout.SlidingTabLayout;
import com.dorrovio.jisuban.hm.R;
import com.dorrovio.jisuban.hm.ui.home.mvp.EnergyDetailController;
import com.dorrovio.jisuban.hm.ui.home.mvp.EnergyDetailPrestener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as the view half of the energy-detail MVP pair: it issues requests through mPresenter and
 * receives results through the IView callbacks below.
 */
public class EnergyDetailActivity extends BaseMvpActivity<EnergyDetailPrestener> implements EnergyDetailController.IView {
    public static final String TAG = EnergyDetailActivity.class.getSimpleName();
    private SlidingTabLayout stl_tab;
    private MyViewPager vp_order;
    private MyPagerAdapter mAdapter;
    private ImageView img_back;
    private TextView center_title;
    private TextView right_title, tv_energy_data, tv_convert;
    SensorManager manager;
    Sensor stepSensor;
    private ArrayList<Fragment> mFragmentList = new ArrayList<>();

    private List<String> titles = new ArrayList<>();
    private int energyData;

    @Override
    public int getLayoutId() {
        return R.layout.activity_energy_detail;
    }

    @Override
    protected EnergyDetailPrestener initInject() {
        return new EnergyDetailPrestener(this);
    }

    @Override
    public void initData() {
        manager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        stepSensor = manager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER);
    }

    @Override
    public void initView() {
        stl_tab = findViewById(R.id.stl_tab);
        vp_order = findViewById(R.id.vp_order);
        img_back = findViewById(R.id.img_back);
        center_title = findViewById(R.id.center_title);
        right_title = findViewById(R.id.right_title);
        tv_energy_data = findViewById(R.id.tv_energy_data);
        tv_convert = findViewById(R.id.tv_convert);
        center_title.setText("能量值明细");
        right_title.setText("能量值规则>");
        right_title.setVisibility(View.GONE);
        // The titles list and mFragmentList are matched by index, so a tab's title and its
        // fragment must be added in the same order.
        titles.clear();
        titles.add("获取记录");
        titles.add("消耗记录");
        mFragmentList.add(EnergyGetRecFragment.get("获取记录"));
        mFragmentList.add(EnergyUseRecFragment.get("消耗记录"));
        // The adapter serves the fragments already held in mFragmentList rather than creating new
        // ones per position.
        mAdapter = new MyPagerAdapter(getSupportFragmentManager());
        vp_order.setAdapter(mAdapter);
        stl_tab.setViewPager(vp_order, titles);
        vp_order.setCurrentItem(0);
    }

    @Override
    public void loadData() {
        // Only starts the request; the balance and rate arrive later in energyInfoSuccess, and
        // until then rate and pointValue are 0.
        mPresenter.energyInfo();
    }

    @Override
    public void setListener() {
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        right_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Drops a tap that NoDoubleClickUtils counts as a repeat, so a fast double tap
                // opens only one dialog.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                ruleDialog();
            }
        });
        tv_convert.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                convertDialog();
            }
        });
    }

    /**
     * The dialog is kept in a field so exchangePointSuccess can dismiss it; rate, pointValue and
     * num are shared between the balance callback and the dialog's listeners.
     */
    Dialog convertDialog;
    int pointValue;
    int rate;
    int num;

    /**
     * Builds a new bottom-anchored dialog on every call, where the typed point count is turned
     * into the energy it costs and capped at the current balance.
     */
    private void convertDialog() {
        convertDialog = new Dialog(this, R.style.NormalDialogStyle);
        View view = View.inflate(this, R.layout.dialog_energy_convert, null);
        ImageView iv_close = view.findViewById(R.id.iv_close);
        TextView tv_energy = view.findViewById(R.id.tv_energy);
        TextView tv_convert = view.findViewById(R.id.tv_convert);
        TextView tv_tips = view.findViewById(R.id.tv_tips);
        EditText et_score = view.findViewById(R.id.et_score);
        // Shows the rate from the last successful balance load, for example "10g" when each point
        // costs 10 g.
        tv_tips.setText("提示：" + rate + "g能量值兑换1积分");
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                convertDialog.dismiss();
            }
        });
        et_score.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing the field resets num to 0, which the convert button treats as nothing
                // to submit.
                if (s.toString() == null || s.toString().isEmpty()) {
                    num = 0;
                    tv_energy.setText("");
                } else {
                    try {
                        // Input that is not an int, including values too large for int, lands in
                        // the catch below and is treated as empty.
                        num = Integer.parseInt(s.toString()); //读到有用内容会进入这个try语句
                        // The long cast keeps the product from overflowing int before the
                        // comparison; with rate 10 and pointValue 95, typing 12 gives 120, which
                        // is over 95.
                        if ((long) num * rate > pointValue) {
                            tv_energy.setText(pointValue + "");
                            // Setting the text fires this listener again with the capped count; in
                            // the example, 95 / 10 = 9 points, so the re-entry shows 90 g, the
                            // most that whole points can use.
                            et_score.setText((pointValue / rate) + "");
                        } else {
                            tv_energy.setText((num * rate) + "");
                        }
                    } catch (NumberFormatException e) {  //如果不是数字，会进入异常
                        num = 0;
                        tv_energy.setText("");
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        tv_convert.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Submits only when a cost is shown, the field is not empty and the parsed count
                // is non-zero.
                if (TextUtils.isEmpty(tv_energy.getText().toString()) || TextUtils.isEmpty(et_score.getText().toString()) || num == 0) {
                    ToastUtils.showMessage("请输入积分");
                } else {
                    Map<String, Object> map = new HashMap<>();
                    // The amount sent is the energy in grams shown in tv_energy, not the number of
                    // points typed.
                    map.put("amount", tv_energy.getText().toString());
                    mPresenter.exchangePoint(map);
                }
            }
        });
        convertDialog.setContentView(view);
        convertDialog.setCanceledOnTouchOutside(true);
        convertDialog.setCancelable(true);
        // Full width, wrapped height and bottom gravity make the dialog sit as a sheet along the
        // screen's bottom edge.
        Window window = convertDialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
        convertDialog.show();
    }

    /**
     * Opens the energy rules dialog, which closes from either of its buttons, a back press or a
     * touch outside it.
     */
    private void ruleDialog() {
        Dialog selectDialog = new Dialog(this, R.style.NormalDialogStyle);
        View vSelect = View.inflate(this, R.layout.dialog_energy_rule, null);
        ImageView iv_close = vSelect.findViewById(R.id.iv_close);
        TextView tv_finish = vSelect.findViewById(R.id.tv_finish);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectDialog.dismiss();
            }
        });
        tv_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectDialog.dismiss();
            }
        });
        selectDialog.setContentView(vSelect);
        selectDialog.setCanceledOnTouchOutside(true);
        selectDialog.setCancelable(true);

        Window window = selectDialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
        selectDialog.show();
    }

    /**
     * Pager adapter over the activity's fragment and title lists; both lists must stay the same
     * length, because the count comes from the fragments and the titles are looked up by position.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            //Generate title based on item position
            return titles.get(position);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }
    }

    @Override
    public void energyInfoSuccess(EnergyInfoBean bean) {
        // Only a success flag together with code "0" counts as a valid result; any other response
        // leaves the old values in place.
        if (bean.isSuccess() && bean.getCode().equals("0")) {
            // Integer division gives grams per point; for example, value 250 and point 2 give 125,
            // and value 25 and point 2 give 12, with the remainder dropped.
            rate = bean.getResult().getValue() / bean.getResult().getPoint();
            pointValue = bean.getResult().getPointValue();
            energyData = bean.getResult().getPointValue();
            // Balances above 1000 g are shown in kilograms, so 2500 becomes 2.5 passed to the
            // formatter plus "kg", while exactly 1000 still shows "1000g".
            if (bean.getResult().getPointValue() > 1000) {
                tv_energy_data.setText(CommonUtil.popularityTwoDown(Double.valueOf(bean.getResult().getPointValue()).doubleValue() / 1000) + "kg");
            } else {
                tv_energy_data.setText(bean.getResult().getPointValue() + "g");
            }
        }
    }

    @Override
    public void energyInfoFail(String message) {

    }

    @Override
    public void exchangePointSuccess(BaseResponseResultBean bean) {
        // After a successful exchange the dialog closes and the balance is fetched again, so the
        // header, rate and pointValue match the new total.
        if (bean.isSuccess() && bean.getCode().equals("0")) {
            ToastUtils.showMessage("积分兑换成功");
            convertDialog.dismiss();
            mPresenter.energyInfo();
        }
    }

    @Override
    public void exchangePointFail(String message) {

    }
}
