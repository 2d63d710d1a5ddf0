// Replacement for the city picker library's CityPickerView (not served): shows the provinces, cities and
// districts of the app's city.json asset (through the address picker replacement) and hands the chosen ones
// to the listener, or onCancel when closed without a choice.
package com.lljjcoder.style.citypickerview;

import android.app.Activity;
import android.content.Context;

import com.github.gzuliyujiang.wheelpicker.AddressPicker;
import com.github.gzuliyujiang.wheelpicker.utility.AddressJsonParser;
import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;

public class CityPickerView {

    private Context context;
    private CityConfig config;
    private OnCityItemClickListener listener;

    public void init(Context context) {
        this.context = context;
    }

    public void setConfig(CityConfig config) {
        this.config = config;
    }

    public void setOnCityItemClickListener(OnCityItemClickListener listener) {
        this.listener = listener;
    }

    public void showCityPicker() {
        AddressPicker picker = new AddressPicker((Activity) context);
        picker.setAddressMode("city.json", AddressPicker.PROVINCE_CITY_COUNTY, new AddressJsonParser.Builder().build());
        picker.setDefaultValue(config != null ? config.getDefaultProvinceName() : null, null, null);
        picker.setOnAddressPickedListener((province, city, county) -> {
            if (listener == null) return;
            listener.onSelected(new ProvinceBean(province.getName()),
                    city == null ? null : new CityBean(city.getName()),
                    county == null ? null : new DistrictBean(county.getName()));
        });
        picker.setOnCancelListener(() -> {
            if (listener != null) listener.onCancel();
        });
        picker.show();
    }
}
