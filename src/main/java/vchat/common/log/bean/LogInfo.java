package vchat.common.log.bean;

/**
 * The event of one log entry with its status and local time.
 */
public class LogInfo {
    private String status;
    private String time;
    private LogEvent event;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public LogEvent getEvent() {
        return event;
    }

    public void setEvent(LogEvent event) {
        this.event = event;
    }
}
