/*
 * Task that fetches an ac response for the owner's a field and then notifies a data listener. The
 * fetch may first run ad.f on that field, and the listener is then told status 200 together with
 * the params given at construction.
 */
package com.umeng.socialize.controller.a;

import android.content.Context;

import com.umeng.socialize.b.ab;
import com.umeng.socialize.b.ac;
import com.umeng.socialize.common.o;
import com.umeng.socialize.controller.listener.SocializeListeners;

import java.util.Map;

class FetchDataTask extends o
{
  private final SocializeListeners.UMDataListener listener;
  private final Map params;
  final p owner;
  private final Context context;

FetchDataTask( p owner , Context context, final SocializeListeners.UMDataListener listener,
      final Map params )
  {
      this.owner = owner;
    this.context = context;
    this.listener = listener;
    this.params = params;
  }

  /**
   * Casts the untyped result to ac and passes it to the typed a(ac) overload.
   */
  @Override
  protected void a( Object result )
  {
    a( (ac) result );
  }

  @Override
  protected Object b()
  {
    return fetchResult();
  }

  protected ac fetchResult()
  {
    // ad.f runs on the context only when owner.a.e is false, before the request is built from the
    // same owner.a.
    if ( !owner.a.e )
    {
      new ad(
          owner.a ).f( context );
    }

    return (ac) new com.umeng.socialize.b.a.a_2().a(
        new ab( context, owner.a ) );
  }

  /**
   * Calls the superclass first, then listener.b() and then listener.a(200, params); the 200 is
   * fixed and the fetched value is not passed on.
   */
  protected void a( ac value )
  {
    super.a( value );
    listener.b();
    listener.a(
        200, params );
  }
}
