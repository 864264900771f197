package com.dormevio.zhiyue.android.model.meta.second_hands;

/**
 * Hears the second-hand filter's tabs: switch1 the sort order, switch2 the category, switch3 the
 * area, switch4 the trade type, switch5 the advanced filter. Each does nothing here; a listener
 * overrides the ones it applies.
 */
public class ITABImp {

    public static class FilterCondition {
        public boolean isNew;
        public boolean extraOption;
        public int minPrice = -1;
        public int maxPrice = -1;

        public boolean isDefault() {
            return !isNew && !extraOption && minPrice == -1 && maxPrice == -1;
        }
    }

    public void switch1(String sortId, String sortName) {
    }

    public void switch2(String typeId, String typeName) {
    }

    public void switch3(String areaId, String areaName) {
    }

    public void switch4(int tradeType, String tradeTypeDesc) {
    }

    public void switch5(FilterCondition filter) {
    }
}
