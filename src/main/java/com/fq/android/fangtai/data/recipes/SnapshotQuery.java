/*
 * Builds the JSON body of a snapshot query. Setters fill the paging, rule and sort fields, and
 * setDate wraps the time window in a DateRange object, so the body nests begin and end under date.
 */
package com.fq.android.fangtai.data.recipes;

/**
 * Body of a device snapshot query (POST product/{product_id}/device/{device_id}/snapshot): which
 * page (offset, limit), the snapshot rule, the date order ("asc" or "desc") and the time window
 * (ms, begin inclusive, end exclusive).
 */
public class SnapshotQuery {

    private int offset;
    /**
     * Page size defaults to 10 unless setLimit changes it; offset starts at 0, the first page.
     */
    private int limit = 10;
    private String rule_id;
    private String sort_by_date;
    private DateRange date;

    public int getOffset() {
        return offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public String getRule_id() {
        return rule_id;
    }

    public void setRule_id(String rule_id) {
        this.rule_id = rule_id;
    }

    public String getSort_by_date() {
        return sort_by_date;
    }

    public void setSort_by_date(String sort_by_date) {
        this.sort_by_date = sort_by_date;
    }

    public DateRange getDate() {
        return date;
    }

    /**
     * Each call builds a new DateRange and replaces the earlier one; until the first call, date
     * stays null.
     */
    public void setDate(long begin, long end) {
        this.date = new DateRange(begin, end);
    }

    public static class DateRange {
        private long begin;
        private long end;

        public DateRange(long begin, long end) {
            this.begin = begin;
            this.end = end;
        }

        public long getBegin() {
            return begin;
        }

        public long getEnd() {
            return end;
        }

        @Override
        public String toString() {
            // Renders the window as {begin=.., end=..}; for example, begin 1000 and end 2000 give
            // {begin=1000, end=2000}.
            return "{begin=" + begin + ", end=" + end + "}";
        }
    }
}
