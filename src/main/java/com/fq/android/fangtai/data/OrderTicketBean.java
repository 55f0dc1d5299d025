/*
 * Holds a parsed invoice-options reply: a status text and a Data of three string lists, read only
 * through getters. Each list is null when its key is absent from the reply.
 */
package com.fq.android.fangtai.data;

import java.util.List;

/**
 * Reply of /shop/invoice/v410: the invoice forms, heads and types the shop offers ("1"/"2").
 */
public class OrderTicketBean {
    private String status;
    private Data data;

    public String getStatus() {
        return status;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        private List<String> invoiceForm;
        private List<String> invoiceHead;
        /**
         * The only snake_case field of the three, and its getter getInvoice_type keeps the same
         * spelling.
         */
        private List<String> invoice_type;

        public List<String> getInvoiceForm() {
            return invoiceForm;
        }

        public List<String> getInvoiceHead() {
            return invoiceHead;
        }

        public List<String> getInvoice_type() {
            return invoice_type;
        }
    }
}
