/*
 * Loads one order by id synchronously, blocking the caller until the response, an error or the
 * four-second timeout.
 */
package xyz.valtevo.tv.repo;

import xyz.valtevo.tv.model.Order;
import xyz.valtevo.tv.model.Result;
import xyz.valtevo.tv.service.OrderService;

public class OrderRepository extends BaseRepository{

    private final OrderService orderService=getService(OrderService.class);

    public Result<Order> getOrder(Long orderId){
        return sendSync(orderService.getOrder(orderId));
    }

}
