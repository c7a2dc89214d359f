package vchat.common.log;

/**
 * Told when pending log events have been written to the log file.
 */
public interface ISave {

    void onSaveFinished();
}
