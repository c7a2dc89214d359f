package vchat.faceme.tasks;

import com.liulishuo.filedownloader.FileDownloader;

import vchat.common.lanunchstarter.Task;
import vchat.common.lanunchstarter.TaskDispatcher;

/**
 * Sets up FileDownloader, which the gift effects, H5 packages and app updates download through.
 */
public class InitDownloadTask extends Task {
    @Override
    public void run() {
        FileDownloader.setup(TaskDispatcher.getContext());
    }
}
