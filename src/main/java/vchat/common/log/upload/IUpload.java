package vchat.common.log.upload;

import vchat.common.log.ISave;

/**
 * A log writer that LogUpload hands the log file and save requests to.
 */
public interface IUpload {

    String getFilePath();

    void saveAllEvents(ISave iSave);
}
