// Replacement for the address picker library's AddressPicker (not served): reads the address JSON asset through
// the given parser and shows provinces and cities (and counties, in PROVINCE_CITY_COUNTY mode) as linked wheels
// in the options picker dialog; confirm hands the chosen entries to the listener.
package com.github.gzuliyujiang.wheelpicker;

import android.app.Activity;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.github.gzuliyujiang.wheelpicker.contract.AddressParser;
import com.github.gzuliyujiang.wheelpicker.contract.OnAddressPickedListener;
import com.github.gzuliyujiang.wheelpicker.entity.CityEntity;
import com.github.gzuliyujiang.wheelpicker.entity.CountyEntity;
import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class AddressPicker {

    public static final int PROVINCE_CITY_COUNTY = 0;
    public static final int PROVINCE_CITY = 1;

    private final Activity activity;
    private String assetPath;
    private int mode = PROVINCE_CITY_COUNTY;
    private AddressParser parser;
    private Object[] defaults = new Object[3];
    private OnAddressPickedListener listener;
    private Runnable cancelListener;

    public AddressPicker(Activity activity) {
        this.activity = activity;
    }

    public void setAddressMode(String assetPath, int mode, AddressParser parser) {
        this.assetPath = assetPath;
        this.mode = mode;
        this.parser = parser;
    }

    /** The province, city and county (names) shown first; a name matches when one starts with the other. */
    public void setDefaultValue(Object province, Object city, Object county) {
        defaults = new Object[]{province, city, county};
    }

    public void setOnAddressPickedListener(OnAddressPickedListener listener) {
        this.listener = listener;
    }

    /** Called when the picker is closed without a choice. */
    public void setOnCancelListener(Runnable cancelListener) {
        this.cancelListener = cancelListener;
    }

    public void show() {
        // The asset is read and parsed on the calling thread each time show() runs, whereas the
        // address picker library loads its address data in the background.
        List<ProvinceEntity> provinces = parser.parseData(readAsset());
        boolean withCounty = mode == PROVINCE_CITY_COUNTY;
        List<String> names1 = new ArrayList<>();
        List<List<String>> names2 = new ArrayList<>();
        List<List<List<String>>> names3 = new ArrayList<>();
        for (ProvinceEntity province : provinces) {
            names1.add(province.getName());
            List<String> cities = new ArrayList<>();
            List<List<String>> counties = new ArrayList<>();
            for (CityEntity city : province.getCityList()) {
                cities.add(city.getName());
                List<String> countyNames = new ArrayList<>();
                for (CountyEntity county : city.getCountyList()) countyNames.add(county.getName());
                counties.add(countyNames);
            }
            names2.add(cities);
            names3.add(counties);
        }
        OptionsPickerView<String> picker = new OptionsPickerBuilder(activity, (o1, o2, o3, v) -> {
            if (listener == null || provinces.isEmpty()) return;
            ProvinceEntity province = provinces.get(o1);
            CityEntity city = province.getCityList().isEmpty() ? null : province.getCityList().get(o2);
            CountyEntity county = !withCounty || city == null || city.getCountyList().isEmpty() ? null : city.getCountyList().get(o3);
            listener.onAddressPicked(province, city, county);
        }).addOnCancelClickListener(v -> {
            if (cancelListener != null) cancelListener.run();
        }).build();
        picker.setPicker(names1, names2, withCounty ? names3 : null);
        int o1 = indexOf(names1, defaults[0]);
        int o2 = indexOf(names2.isEmpty() ? null : names2.get(o1), defaults[1]);
        int o3 = indexOf(names3.isEmpty() || names3.get(o1).isEmpty() ? null : names3.get(o1).get(o2), defaults[2]);
        picker.setSelectOptions(o1, o2, o3);
        picker.show();
    }

    private static int indexOf(List<String> names, Object wanted) {
        if (names == null || wanted == null || wanted.toString().isEmpty()) return 0;
        String name = wanted.toString();
        for (int i = 0; i < names.size(); i++) {
            if (names.get(i).startsWith(name) || name.startsWith(names.get(i))) return i;
        }
        return 0;
    }

    private String readAsset() {
        try (InputStream in = activity.getAssets().open(assetPath)) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) bytes.write(buffer, 0, n);
            return bytes.toString("UTF-8");
        } catch (IOException e) {
            throw new IllegalStateException("cannot read asset " + assetPath, e);
        }
    }
}
