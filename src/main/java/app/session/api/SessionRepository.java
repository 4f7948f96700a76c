/*
 * A serializable lookup that reports a size and finds an entry, which has a name and a detail, by
 * token.
 */
package app.session.api;

import java.io.Serializable;

public interface SessionRepository extends Serializable {

    int getSize();

    Option findEntry(String token);

    interface Option extends Serializable {

        String getName();

        String getDetail();
    }
}
