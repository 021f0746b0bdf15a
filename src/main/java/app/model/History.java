/*
 * One histories row: query, translation, date and language pair.
 */
package app.model;

public class History {

    public int id;

    public String query;

    public String trans;

    public long date;

    public String langFrom;

    public String langTo;
}
