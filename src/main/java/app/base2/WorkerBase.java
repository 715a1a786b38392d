package app.base2;

/**
 * Declares no members; only joins the three listed interfaces into one type.
 */
public
abstract 
class WorkerBase
	implements cl.d_2
	, gl.c_2.b_2
	, il.a_2
	{
	
}
