// Stand-in for the LitePal ORM's model base class (org.litepal.crud.LitePalSupport), not the real library.
// Nothing is called on it; it only serves as the base of the app's models.
package org.litepal.crud;

public class LitePalSupport {
}
