/*
 * The bottom tab bar: four GraphicChildView tabs, each given a TabManager key and label. A tap
 * only posts a TabEvent with that key. The owner then calls setTabBarsSelect to mark the tab whose
 * key matches as selected and clear the others.
 */
package com.dorrovio.jisuban.hm.tab;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.dorrovio.jisuban.hm.R;
import com.dorrovio.jisuban.hm.tab.event.TabEvent;
import com.galvalio.common.utils.NoDoubleClickUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * The bottom tab bar of MainActivity: one GraphicChildView per TabManager key; a click posts a TabEvent.
 */
public class TabView extends Fragment {
    /**
     * Fixed at four, filled in onCreateView in bar order; entries stay null until then.
     */
    private final GraphicChildView[] tabs = new GraphicChildView[4];

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tab_view, container, false);
        tabs[0] = initTab(view, R.id.tab_home, TabManager.HOME_KEY, "首页");
        tabs[1] = initTab(view, R.id.tab_replace, TabManager.THIRD_KEY, "回收");
        tabs[2] = initTab(view, R.id.tab_car, TabManager.FOUR_KEY, "购物车");
        tabs[3] = initTab(view, R.id.tab_mine, TabManager.ME_KEY, "我的");
        return view;
    }

    private GraphicChildView initTab(View root, int id, final int key, String text) {
        GraphicChildView tab = root.findViewById(id);
        tab.setChildKey(key);
        tab.setText(text);
        tab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) return;
                // Posts the key and changes nothing itself; the highlight changes only when
                // setTabBarsSelect is called.
                EventBus.getDefault().post(new TabEvent(key));
            }
        });
        return tab;
    }

    /**
     * Call only after onCreateView has filled tabs. A key that matches none of the four leaves
     * every tab unselected.
     */
    public void setTabBarsSelect(int tabKey) {
        for (GraphicChildView tab : tabs) {
            boolean selected = tab.getChildKey() == tabKey;
            tab.setSelected(selected);
            if (selected) {
                tab.setTextSelected();
            } else {
                tab.setTextUnSelected();
            }
        }
    }
}
