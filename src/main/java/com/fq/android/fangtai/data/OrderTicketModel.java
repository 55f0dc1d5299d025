/*
 * Mutable holder of an invoice request: five strings, each set and read through its own getter and
 * setter pair. Nothing checks or links the values, so a caller must fill the ones a request needs
 * before handing the object on. Fields left unset stay null.
 */
package com.fq.android.fangtai.data;

/**
 * The invoice asked for with a new order (/indent/create/v410).
 */
public class OrderTicketModel {
    private String indentInvoice;
    private String invoiceHead;
    private String invoiceType;
    /**
     * Stored as given; no length or format check is made here.
     */
    private String taxNumber;
    private String title;

    public String getIndentInvoice() {
        return indentInvoice;
    }

    public void setIndentInvoice(String indentInvoice) {
        this.indentInvoice = indentInvoice;
    }

    public String getInvoiceHead() {
        return invoiceHead;
    }

    public void setInvoiceHead(String invoiceHead) {
        this.invoiceHead = invoiceHead;
    }

    public String getInvoiceType() {
        return invoiceType;
    }

    public void setInvoiceType(String invoiceType) {
        this.invoiceType = invoiceType;
    }

    public String getTaxNumber() {
        return taxNumber;
    }

    public void setTaxNumber(String taxNumber) {
        this.taxNumber = taxNumber;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
