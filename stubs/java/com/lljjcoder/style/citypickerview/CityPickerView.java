// Stand-in for citypicker's CityPickerView (com.lljjcoder.style.citypickerview): a bottom dialog with province, city and district wheels over a small built-in region list.
package com.lljjcoder.style.citypickerview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;

import java.util.ArrayList;
import java.util.List;

public class CityPickerView {

    /** province/city:district,district/city:...;province... — each name led by its 6-digit region code. */
    private static final String REGIONS = "110000北京市/110100北京市:110101东城区,110102西城区,110105朝阳区,110108海淀区"
            + ";310000上海市/310100上海市:310101黄浦区,310104徐汇区,310115浦东新区"
            + ";440000广东省/440300深圳市:440304福田区,440305南山区,440306宝安区/440100广州市:440104越秀区,440105海珠区,440106天河区"
            + "/440400珠海市:440402香洲区,440403斗门区,440404金湾区"
            + ";330000浙江省/330100杭州市:330102上城区,330106西湖区,330108滨江区/330200宁波市:330203海曙区,330205江北区,330212鄞州区"
            + ";320000江苏省/320100南京市:320102玄武区,320104秦淮区,320106鼓楼区/320500苏州市:320505虎丘区,320506吴中区,320508姑苏区"
            + ";420000湖北省/420100武汉市:420102江岸区,420106武昌区,420111洪山区/420500宜昌市:420502西陵区,420503伍家岗区,420506夷陵区"
            + ";510000四川省/510100成都市:510104锦江区,510105青羊区,510107武侯区/510700绵阳市:510703涪城区,510704游仙区,510705安州区";

    private Context mContext;
    private CityConfig mConfig = new CityConfig.Builder().build();
    private OnCityItemClickListener mListener;
    private final List<ProvinceBean> mProvinces = new ArrayList<>();

    /**
     * In this stub, init only splits the short REGIONS string into seven provinces with a few
     * cities each, unlike the library, which parses its full region data from its assets.
     */
    public void init(Context context) {
        mContext = context;
        if (!mProvinces.isEmpty()) {
            return;
        }
        for (String province : REGIONS.split(";")) {
            String[] cities = province.split("/");
            ProvinceBean p = new ProvinceBean(cities[0].substring(0, 6), cities[0].substring(6));
            for (int i = 1; i < cities.length; i++) {
                String[] parts = cities[i].split(":");
                CityBean c = new CityBean(parts[0].substring(0, 6), parts[0].substring(6));
                for (String district : parts[1].split(",")) {
                    c.getDistrictList().add(new DistrictBean(district.substring(0, 6), district.substring(6)));
                }
                p.getCityList().add(c);
            }
            mProvinces.add(p);
        }
    }

    public void setConfig(CityConfig config) {
        mConfig = config;
    }

    public void setOnCityItemClickListener(OnCityItemClickListener listener) {
        mListener = listener;
    }

    public void showCityPicker() {
        Context context = mContext;
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(context);
        bar.setBackgroundColor(Color.parseColor(mConfig.titleBackgroundColor));
        TextView cancel = barText(context, "取消", 0);
        TextView title = barText(context, "选择地区", 1);
        TextView confirm = barText(context, "确定", 0);
        bar.addView(cancel);
        bar.addView(title);
        bar.addView(confirm);
        root.addView(bar);

        LinearLayout wheels = new LinearLayout(context);
        NumberPicker province = wheel(context, wheels), city = wheel(context, wheels), district = wheel(context, wheels);
        root.addView(wheels);

        List<String> names = new ArrayList<>();
        for (ProvinceBean p : mProvinces) {
            names.add(p.getName());
        }
        fill(province, names, mConfig.provinceCyclic, mConfig.defaultProvinceName);
        Runnable fillDistricts = () -> {
            List<String> list = new ArrayList<>();
            for (DistrictBean d : selectedCity(province, city).getDistrictList()) {
                list.add(d.getName());
            }
            fill(district, list, mConfig.districtCyclic, mConfig.defaultDistrict);
        };
        Runnable fillCities = () -> {
            List<String> list = new ArrayList<>();
            for (CityBean c : mProvinces.get(province.getValue()).getCityList()) {
                list.add(c.getName());
            }
            fill(city, list, mConfig.cityCyclic, mConfig.defaultCityName);
            fillDistricts.run();
        };
        fillCities.run();
        province.setOnValueChangedListener((picker, oldVal, newVal) -> fillCities.run());
        city.setOnValueChangedListener((picker, oldVal, newVal) -> fillDistricts.run());

        cancel.setOnClickListener(v -> dialog.cancel());
        dialog.setOnCancelListener(d -> {
            if (mListener != null) {
                mListener.onCancel();
            }
        });
        confirm.setOnClickListener(v -> {
            dialog.dismiss();
            if (mListener != null) {
                CityBean c = selectedCity(province, city);
                mListener.onSelected(mProvinces.get(province.getValue()), c, c.getDistrictList().get(district.getValue()));
            }
        });

        dialog.setContentView(root);
        Window window = dialog.getWindow();
        window.setBackgroundDrawableResource(android.R.color.white);
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }

    private CityBean selectedCity(NumberPicker province, NumberPicker city) {
        return mProvinces.get(province.getValue()).getCityList().get(city.getValue());
    }

    private static TextView barText(Context context, String text, int weight) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextSize(16);
        view.setTextColor(weight == 0 ? 0xFF3A8EF6 : 0xFF333333);
        view.setGravity(Gravity.CENTER);
        int padding = (int) (14 * context.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        view.setLayoutParams(new LinearLayout.LayoutParams(weight == 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : 0, ViewGroup.LayoutParams.WRAP_CONTENT, weight));
        return view;
    }

    private static NumberPicker wheel(Context context, LinearLayout parent) {
        NumberPicker picker = new NumberPicker(context);
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        // Not editable: the picker then draws the selected name itself.
        picker.getChildAt(0).setVisibility(View.INVISIBLE);
        parent.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return picker;
    }

    /** Puts names on the wheel and selects the preset name if present, else the first. */
    private static void fill(NumberPicker picker, List<String> names, boolean cyclic, String preset) {
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(names.size() - 1);
        picker.setDisplayedValues(names.toArray(new String[0]));
        picker.setWrapSelectorWheel(cyclic);
        picker.setValue(Math.max(0, names.indexOf(preset)));
    }
}
