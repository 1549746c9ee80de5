// Stand-in for play-services-tasks' Continuation (turns a finished Task into a result).
package tasks;

public interface TaskListener {
    Object getResult(Task task);
}
