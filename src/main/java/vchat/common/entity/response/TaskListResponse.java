package vchat.common.entity.response;

import java.util.ArrayList;

import vchat.common.entity.SignInItemData;
import vchat.common.entity.TaskItemData;

/**
 * The daily tasks and the 7-day sign-in of a user (GetTaskList).
 */
public class TaskListResponse {
    public ArrayList<TaskItemData> taskList;
    public ArrayList<SignInItemData> signList;
}
