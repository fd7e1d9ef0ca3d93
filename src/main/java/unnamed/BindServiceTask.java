/*
 * Runs a service task against a ServiceConnectionManager and binds first when needed. With no
 * service and no bind in progress, it queues the pending task, installs a new BindingConnection
 * and calls bindService. With a bind already underway it only queues the task. Otherwise the
 * service is present and the task runs at once. The manager's pendingTasks list, its binding flag
 * and its connection are the state shared across these paths.
 */
package unnamed;

import android.os.IInterface;

import java.util.ArrayList;

public final class BindServiceTask extends ServiceTask {
    public final ServiceConnectionManager manager;
    public final ServiceTask pendingTask;

    public BindServiceTask(ServiceConnectionManager serviceConnectionManager, PooledWrapper pooledWrapper, ServiceTask serviceTask) {
        super(pooledWrapper);
        this.manager = serviceConnectionManager;
        this.pendingTask = serviceTask;
    }

    @Override
    public final void execute() {
        IInterface iInterface = this.manager.service;
        ServiceLogger logger = this.manager.logger;
        ArrayList arrayList = this.manager.pendingTasks;
        ServiceTask serviceTask = this.pendingTask;
        if (iInterface == null && !this.manager.binding) {
            logger.log(4, "Initiate binding to the service.", new Object[0]);
            arrayList.add(serviceTask);
            BindingConnection connection = this.manager.connection = new BindingConnection(this.manager);
            // Set before bindService is called, and cleared again here only when the bind request
            // is refused.
            this.manager.binding = true;
            // Flag 1 is Context.BIND_AUTO_CREATE.
            if (!this.manager.context.bindService(this.manager.bindIntent, connection, 1)) {
                logger.log(4, "Failed to bind to the service.", new Object[0]);
                this.manager.binding = false;
                // Fail every queued task
                int size = arrayList.size();
                for (int i = 0; i < size; i++) {
                    // Tasks queued earlier by other calls fail as well; a task without a wrapper
                    // is dropped without any signal.
                    PooledWrapper pooledWrapper = ((ServiceTask) arrayList.get(i)).wrapper;
                    if (pooledWrapper != null) {
                        pooledWrapper.setException(new com.google.android.play.core.internal.aq());
                    }
                }
                arrayList.clear();
            }
            return;
        }
        // Reached only when a service exists or a bind is pending; a pending bind wins, so the
        // task waits in the queue even if a service reference is also set.
        if (this.manager.binding) {
            logger.log(4, "Waiting to bind to the service.", new Object[0]);
            arrayList.add(serviceTask);
        } else {
            serviceTask.run();
        }
    }
}
