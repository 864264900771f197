/*
 * Gives a filter panel one hook per tab, each an empty method a subclass can override.
 * FilterCondition carries the advanced filter's state from the panel to switchFilter.
 */
package com.dormevio.zhiyue.android.model.meta.second_hands;

/**
 * Hears the second-hand filter's tabs: the sort order, the category, the area, the trade type and
 * the advanced filter. Each does nothing here; a listener overrides the ones it applies.
 */
public class ITABImp {

    public static class FilterCondition {
        public boolean isNew;
        public boolean extraOption;
        /**
         * -1 means no price bound; any other value, even 0, counts as set.
         */
        public int minPrice = -1;
        public int maxPrice = -1;

        /**
         * True only when nothing is chosen: both flags false and both prices still -1. A minPrice
         * of 0, for example, makes it false.
         */
        public boolean isDefault() {
            return !isNew && !extraOption && minPrice == -1 && maxPrice == -1;
        }
    }

    public void switchSort(String sortId, String sortName) {
    }

    public void switchCategory(String typeId, String typeName) {
    }

    public void switchArea(String areaId, String areaName) {
    }

    public void switchTradeType(int tradeType, String tradeTypeDesc) {
    }

    public void switchFilter(FilterCondition filter) {
    }
}
