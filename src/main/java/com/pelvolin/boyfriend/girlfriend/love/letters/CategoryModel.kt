/*
 * Pairs a category id and name with a view id.
 */
package com.pelvolin.boyfriend.girlfriend.love.letters

data class CategoryModel(val c_id:Int,val category_name:String,val viewId:Int)
