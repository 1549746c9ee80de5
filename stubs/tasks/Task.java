// Stand-in for play-services-tasks' Task (the result of an asynchronous SDK call).
package tasks;

public abstract class Task {
}
