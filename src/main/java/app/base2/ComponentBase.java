package app.base2;

/**
 * Declares no members; only joins the four listed interfaces into one type.
 */
public 
abstract 
class ComponentBase 
	implements cl.b_2
	, dagger.hilt.android.internal.managers.a_2.a_3
	, dagger.hilt.android.internal.managers.b_2.d_2
	, il.a_2
	{
}
