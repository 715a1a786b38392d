package app.base2;

/**
 * Joins AppInjector with three other interfaces; declares no members of its own.
 */
public
abstract 
class ServiceBase
	implements AppInjector
	, dl.a_2.a_3
	, dagger.hilt.android.internal.managers.b_2.b_3
	, il.a_2
{
}
