/*
 * Displays the log file's entries as a list. On create it asks LogDelegate to save pending logs
 * and loads only once that save reports it has finished. Loading reads the file at LogDelegate's
 * path on an IO thread and parses each line as JSON into a LogContent. The resulting list reaches
 * the adapter on the main thread. The subscriber is kept so onDestroy can unsubscribe and stop a
 * late result from reaching the adapter.
 */
package vchat.common.log.view;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.kevin.core.utils.GsonUtil;
import com.kevin.core.utils.LogUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import vchat.common.R;
import vchat.common.log.ISave;
import vchat.common.log.LogDelegate;
import vchat.common.log.bean.LogContent;

public class LogDisplayActivity extends AppCompatActivity {

    RecyclerView logRecyclerView;
    LinearLayout backLayout;
    LogDisplayAdapter logAdapter;
    /**
     * The subscriber from the latest loadLogs call; each call replaces it.
     */
    Subscriber loadSubscriber;

    private ArrayList<LogContent> readLogsFromFile(File file) {
        ArrayList<LogContent> logs = new ArrayList<LogContent>();
        InputStream instream = null;
        try {
            instream = new FileInputStream(file);
            InputStreamReader inputreader
                    = new InputStreamReader(instream);
            BufferedReader buffreader = new BufferedReader(inputreader);
            String line = "";

            // readLine strips "\n", "\r" or "\r\n", so each iteration sees one JSON text.
            while ((line = buffreader.readLine()) != null) {
                LogContent content = GsonUtil.fromJson(line, LogContent.class);
                logs.add(content);

            }

            // The finally block closes the stream again; a second close on a FileInputStream has
            // no effect.
            instream.close();
        } catch (FileNotFoundException e) {
            Log.d("TestFile", "The File doesn't not exist.");
        } catch (IOException e) {
            Log.d("TestFile", e.getMessage());
        } finally {
            if (instream != null) {
                try {
                    instream.close();
                } catch (IOException e) {
                    Log.d("TestFile", "close failed");
                }
            }
        }

        return logs;
    }

    private void loadLogs() {

        String filePath = LogDelegate.getInstance().getLogFilePath();
        File logFile = new File(filePath);

        loadSubscriber = new Subscriber<ArrayList<LogContent>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onNext(ArrayList<LogContent> res) {
                logAdapter.setLogs(res);
            }

            // Any runtime exception from reading or parsing ends here and is dropped, leaving the
            // adapter's previous data in place.
            @Override
            public void onError(Throwable e) {

            }
        };

        Observable.just(logFile)
                .map(new Func1<File, ArrayList<LogContent>>() {
                    @Override
                    public ArrayList<LogContent> call(File file) {
                        return readLogsFromFile(file);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(loadSubscriber);
    }

    private void saveLogsAndReload() {
        // Loading waits for the save callback so the file already holds the events just saved; if
        // the save never calls back, nothing is loaded.
        LogDelegate.getInstance().saveLogs(new ISave() {
            @Override
            public void onSaveFinished() {
                LogUtil.log("save finish");
                loadLogs();
            }
        });
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.common_activity_logdisplay);

        logRecyclerView = (RecyclerView) findViewById(R.id.log_recycleview);
        backLayout = (LinearLayout) findViewById(R.id.back_layout);

        LinearLayoutManager layout = new LinearLayoutManager(this);
        layout.setOrientation(LinearLayoutManager.VERTICAL);
        logRecyclerView.setLayoutManager(layout);

        logAdapter = new LogDisplayAdapter(this, -1);
        logRecyclerView.setAdapter(logAdapter);

        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Runs once per creation; the list stays empty until the save completes and the read
        // finishes.
        saveLogsAndReload();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unsubscribing stops a pending load from calling setLogs after the activity is gone.
        if (loadSubscriber != null) {
            loadSubscriber.unsubscribe();
        }
    }
}
