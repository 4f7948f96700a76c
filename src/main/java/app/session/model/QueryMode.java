/*
 * An enum with two constants, QUERY_OLD and QUERY_NEW.
 */
package app.session.model;

public enum QueryMode {

    QUERY_OLD,

    QUERY_NEW
}
