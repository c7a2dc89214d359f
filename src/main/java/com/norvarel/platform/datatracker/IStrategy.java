package com.norvarel.platform.datatracker;

/**
 * When events are reported: every getReportInterval seconds, getBatchSize events a request, and
 * at most getMaxBatchCount batches kept waiting.
 */
public interface IStrategy {

    long getReportInterval();

    int getBatchSize();

    int getMaxBatchCount();
}
