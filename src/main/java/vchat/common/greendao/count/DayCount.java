/*
 * A plain data holder with a no-argument constructor and a full one. day is a long and count an
 * int, both 0 until set, and model is null until set.
 */
package vchat.common.greendao.count;

/** A row of the DayCountDao table, fields in the DAO's column order. */
public class DayCount {
    private long day;
    private String model;
    private int count;

    public DayCount() {
    }

    public DayCount(long day, String model, int count) {
        this.day = day;
        this.model = model;
        this.count = count;
    }

    public long getDay() {
        return day;
    }

    public void setDay(long day) {
        this.day = day;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
