package vchat.common.greendao.reward;

/** A row of the RewardCountDao table, fields in the DAO's column order. */
public class RewardCount {
    private String model;
    private int count;

    public RewardCount() {
    }

    public RewardCount(String model, int count) {
        this.model = model;
        this.count = count;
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
