/*
 * Declares a public class in the housing package with no fields and no methods, and only the
 * default constructor.
 */
package lmy.com.utilslib.adapter.housing;

public class HousingAdapterCategory {
}
