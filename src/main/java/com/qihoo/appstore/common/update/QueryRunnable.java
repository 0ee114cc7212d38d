/*
 * Delivers a query task's results to its engine only while the request still has a callback, then
 * clears the callback so a repeat run does nothing.
 */
package com.qihoo.appstore.common.update;

class QueryRunnable implements Runnable {
	final QueryTask task;

	QueryRunnable(QueryTask task) {
		this.task = task;
	}

	@Override
	public void run() {
        if (task.engine.isRequestValid(task.request)) {
            task.engine.handleQueryResult(task.request, task.results);
            task.request.callback = null;
        }
	}
}
