/*
 * Holds one bill month with separate sewer and water amounts as strings. No total is computed
 * here; adding them needs parsing first, since "120" + "80" concatenates to "12080" rather than
 * giving 200.
 */
package com.norneto.maximusflexi.getterandsetter;

public class WaterBillGS {
    private String billMonth, sewerAmount, waterAmount;

    /**
     * Order is billMonth, sewerAmount, waterAmount; all are String, so a swap still compiles.
     */
    public WaterBillGS(String billMonth, String sewerAmount, String waterAmount) {
        this.billMonth = billMonth;
        this.sewerAmount = sewerAmount;
        this.waterAmount = waterAmount;
    }

    public String getBillMonth() {
        return billMonth;
    }

    public String getSewerAmount() {
        return sewerAmount;
    }

    public String getWaterAmount() {
        return waterAmount;
    }

    public void setBillMonth(String billMonth) {
        this.billMonth = billMonth;
    }

    public void setSewerAmount(String sewerAmount) {
        this.sewerAmount = sewerAmount;
    }

    public void setWaterAmount(String waterAmount) {
        this.waterAmount = waterAmount;
    }
}
