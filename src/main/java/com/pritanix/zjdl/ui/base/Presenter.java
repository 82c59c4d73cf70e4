/*
 * Marker interface linking a presenter to its BaseView type; it declares no methods.
 */
package com.pritanix.zjdl.ui.base;

public interface Presenter<T extends BaseView> {
  
}
