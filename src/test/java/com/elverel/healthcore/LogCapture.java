/*
 * Acts as a java.util.logging handler attached to one class's logger from construction until
 * close, keeping each published record in a list for tests to read. Using it in try-with-resources
 * detaches it again, so records from other tests don't pile up.
 */
package com.elverel.healthcore;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

/**
 * Collects the records that commons-logging writes, through java.util.logging, under one class's logger.
 */
final class LogCapture extends Handler implements AutoCloseable {
    private final Logger m_logger;
    private final List<LogRecord> m_records = new ArrayList<>();

    LogCapture(Class<?> type) {
        m_logger = Logger.getLogger(type.getName());
        m_logger.addHandler(this);
    }

    List<LogRecord> getRecords() {
        return m_records;
    }

    @Override
    public void publish(LogRecord record) {
        m_records.add(record);
    }

    @Override
    public void flush() {
    }

    @Override
    public void close() {
        m_logger.removeHandler(this);
    }
}
