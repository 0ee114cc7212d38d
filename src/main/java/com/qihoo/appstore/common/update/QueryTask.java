package com.qihoo.appstore.common.update;

class QueryTask implements Runnable {
    final UpdateEngine engine;
    final UpdateRequest request;
    final Boolean[] results;

    QueryTask(UpdateEngine engine, UpdateRequest request, Boolean[] results) {
        this.engine = engine;
        this.request = request;
        this.results = results;
    }

    @Override
    public void run() {
        // Runs on the worker thread; the result is handled on the main thread.
        engine.mainHandler.post(new QueryRunnable(this));
    }
}
