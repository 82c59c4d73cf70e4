/*
 * Adds nothing to ProductItemBean; it serves as CollectListBean's element type.
 */
package com.pritanix.zjdl.bean;

public class CollectItemBean extends ProductItemBean {
}
