/*
 * Serves a two-level expandable list: groupData gives one row per group, and childData gives the
 * rows under each group, looked up by the group's position. Both levels are drawn with stock
 * platform layouts, and the shared textView helper reuses recycled rows.
 */
package com.dorrovio.jisuban.hm.fragment.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.galvalio.common.bean.ChildItem;

import java.util.List;
import java.util.Map;

/**
 * Help-centre questions (groups) with their answers (children), keyed by group position.
 */
public class MyAdapter extends BaseExpandableListAdapter {
    private final Context context;
    private final List<String> groupData;
    /**
     * Holds the children for each group, keyed by group position; a group with no entry is allowed
     * and counts as having no children.
     */
    private final Map<Integer, List<ChildItem>> childData;

    public MyAdapter(Context context, List<String> groupData, Map<Integer, List<ChildItem>> childData) {
        this.context = context;
        this.groupData = groupData;
        this.childData = childData;
    }

    @Override
    public int getGroupCount() {
        return groupData.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        List<ChildItem> children = childData.get(groupPosition);
        // A missing key gives 0, so a group without an entry shows no children and getChild is
        // never reached for it.
        return children == null ? 0 : children.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groupData.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Callers stay below getChildrenCount, so the map entry exists for any group that reaches
        // here.
        return childData.get(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids are just childPosition, so the same id repeats in every group (for example,
        // the first answer of each group gets 0).
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        return textView(convertView, parent, android.R.layout.simple_expandable_list_item_1, groupData.get(groupPosition));
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        return textView(convertView, parent, android.R.layout.simple_list_item_1, childData.get(groupPosition).get(childPosition).getContent());
    }

    /**
     * Inflates only when no recycled view is given, then overwrites text1, which both platform
     * layouts contain.
     */
    private View textView(View convertView, ViewGroup parent, int layout, String text) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(layout, parent, false);
        }
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(text);
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Answers are read-only text rows, so tapping a child does nothing.
        return false;
    }
}
